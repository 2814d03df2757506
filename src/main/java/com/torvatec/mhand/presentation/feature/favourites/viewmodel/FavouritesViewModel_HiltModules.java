/*
 * Registers FavouritesViewModel with Hilt. BindsModule puts the instance into a ViewModel map
 * keyed by its fully qualified class name, and KeyModule contributes the same name to a string
 * set.
 */
package com.torvatec.mhand.presentation.feature.favourites.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FavouritesViewModel_HiltModules {
  private FavouritesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string must stay identical to the value returned by KeyModule.provide below.
     */
    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.presentation.feature.favourites.viewmodel.FavouritesViewModel")
    public abstract ViewModel binds(FavouritesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torvatec.mhand.presentation.feature.favourites.viewmodel.FavouritesViewModel";
    }
  }
}
