/*
 * Serves the CheckCityViewModel class-name string from KeyModule as a Dagger Factory; get
 * delegates to the static provide, which rejects a null from the module.
 */
package com.torvatec.mhand.presentation.feature.navigation.bottombar.ui.checkCity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckCityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CheckCityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CheckCityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built on the first call to create, so all callers share one lazily created
   * factory.
   */
  private static final class InstanceHolder {
    private static final CheckCityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckCityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
