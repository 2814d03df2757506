/*
 * Registers MainViewModel with Hilt through two Dagger modules whose entries are tied together by
 * one string key.
 */
package com.torvatec.mhand.ui.screens.main.contract;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds below. This string goes into a set, and the map entry
      // for the view model is stored under the same string.
      return "com.torvatec.mhand.ui.screens.main.contract.MainViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.ui.screens.main.contract.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }
}
