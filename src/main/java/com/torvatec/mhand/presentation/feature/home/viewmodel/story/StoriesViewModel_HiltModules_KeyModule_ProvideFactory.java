/*
 * Exposes the class-name string from KeyModule as a Dagger Factory; both get and the static
 * provide return it after checking that the module did not return null.
 */
package com.torvatec.mhand.presentation.feature.home.viewmodel.story;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StoriesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created only when create first touches this holder, so JVM class loading builds
   * the one shared instance lazily.
   */
  private static final class InstanceHolder {
    private static final StoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
