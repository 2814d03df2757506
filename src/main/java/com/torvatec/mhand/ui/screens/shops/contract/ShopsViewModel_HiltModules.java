/*
 * Registers ShopsViewModel with Hilt via two Dagger modules: BindsModule binds the instance into a
 * ViewModel map keyed by its fully qualified class name, and KeyModule adds that name to a string
 * set.
 */
package com.torvatec.mhand.ui.screens.shops.contract;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShopsViewModel_HiltModules {
  private ShopsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string must stay identical to the one KeyModule.provide returns so that the set
     * entry and the map entry match.
     */
    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.ui.screens.shops.contract.ShopsViewModel")
    public abstract ViewModel binds(ShopsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torvatec.mhand.ui.screens.shops.contract.ShopsViewModel";
    }
  }
}
