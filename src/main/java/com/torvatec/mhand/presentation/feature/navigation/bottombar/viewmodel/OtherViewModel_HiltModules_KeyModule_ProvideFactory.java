/*
 * Serves the OtherViewModel class-name string from KeyModule as a Dagger Factory; get delegates to
 * the static provide, which rejects a null from the module.
 */
package com.torvatec.mhand.presentation.feature.navigation.bottombar.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OtherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OtherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OtherViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created on the first call to create, giving callers one lazily built shared
   * factory.
   */
  private static final class InstanceHolder {
    private static final OtherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
