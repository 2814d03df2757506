/*
 * Exposes KeyModule's CheckCityViewModel key as a Factory<String>, and create always returns one
 * shared instance.
 */
package com.torvatec.mhand.ui.components.shared.check_city;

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

  private static final class InstanceHolder {
    /**
     * The holder class delays building INSTANCE until create first reads it, and class
     * initialization makes that happen once.
     */
    private static final CheckCityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckCityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
