/*
 * Adds AddressViewModel to two Dagger multibindings. BindsModule binds it into a ViewModel map
 * keyed by its fully qualified class name, and KeyModule contributes the same name to a set of
 * strings. The outer class and both nested modules have private constructors.
 */
package com.torvatec.mhand.presentation.feature.address.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddressViewModel_HiltModules {
  private AddressViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.presentation.feature.address.viewmodel.AddressViewModel")
    public abstract ViewModel binds(AddressViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torvatec.mhand.presentation.feature.address.viewmodel.AddressViewModel";
    }
  }
}
