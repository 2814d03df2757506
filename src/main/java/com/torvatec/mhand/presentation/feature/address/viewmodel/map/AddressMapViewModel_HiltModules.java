/*
 * Declares two Dagger modules that register AddressMapViewModel under its fully qualified class
 * name. KeyModule adds that name to a set of strings, and BindsModule puts the view model into a
 * ViewModel map keyed by the same name.
 */
package com.torvatec.mhand.presentation.feature.address.viewmodel.map;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddressMapViewModel_HiltModules {
  private AddressMapViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torvatec.mhand.presentation.feature.address.viewmodel.map.AddressMapViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The map key is the same string that KeyModule adds to the set, so change both together.
     */
    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.presentation.feature.address.viewmodel.map.AddressMapViewModel")
    public abstract ViewModel binds(AddressMapViewModel vm);
  }
}
