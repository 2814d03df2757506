/*
 * Exposes KeyModule.provide as a Dagger Factory of String that returns the AddressMapViewModel key
 * name on each get. The factory has no state, so create hands out one shared instance kept in a
 * holder class.
 */
package com.torvatec.mhand.presentation.feature.address.viewmodel.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddressMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides fails at once if the module method returns null, which a @Provides
    // method may not do.
    return Preconditions.checkNotNullFromProvides(AddressMapViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddressMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressMapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
