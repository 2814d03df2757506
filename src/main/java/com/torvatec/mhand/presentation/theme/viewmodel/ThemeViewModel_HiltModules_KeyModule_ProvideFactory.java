/*
 * Hands out, as a Dagger Factory, the String from ThemeViewModel_HiltModules.KeyModule.provide(),
 * failing on null; get() and static provide() give the same value, and create() returns one shared
 * instance.
 */
package com.torvatec.mhand.presentation.theme.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ThemeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ThemeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM loads this holder, and so builds INSTANCE, only when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final ThemeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThemeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
