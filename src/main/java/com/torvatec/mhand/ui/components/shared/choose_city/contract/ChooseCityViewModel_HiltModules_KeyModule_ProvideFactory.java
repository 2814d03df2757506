/*
 * Wraps KeyModule.provide for ChooseCityViewModel in a Factory<String>. get and the static provide
 * both return the key, and create reuses a single holder instance.
 */
package com.torvatec.mhand.ui.components.shared.choose_city.contract;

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
    // A null from KeyModule.provide throws here instead of reaching the set.
    return Preconditions.checkNotNullFromProvides(ChooseCityViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChooseCityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseCityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
