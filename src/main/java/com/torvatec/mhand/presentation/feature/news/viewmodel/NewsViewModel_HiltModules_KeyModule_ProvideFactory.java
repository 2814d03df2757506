/*
 * Supplies the String from NewsViewModel_HiltModules.KeyModule.provide() through Dagger's Factory
 * interface. Both get and the static provide return it, and checkNotNullFromProvides throws if
 * that value is null.
 */
package com.torvatec.mhand.presentation.feature.news.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * create always returns this one shared instance, built when InstanceHolder is first touched,
   * since the factory keeps no state.
   */
  private static final class InstanceHolder {
    private static final NewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
