/*
 * Exposes KeyModule.provide as a Dagger Factory of String. Both get and the static provide return
 * the module's class-name key after a non-null check, and create always returns the one shared
 * instance.
 */
package com.torvatec.mhand.presentation.feature.shared.screen.chooseCity.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseCityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChooseCityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChooseCityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder only when create first reads INSTANCE, and its
   * class-initialization rules make that first creation thread safe.
   */
  private static final class InstanceHolder {
    private static final ChooseCityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseCityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
