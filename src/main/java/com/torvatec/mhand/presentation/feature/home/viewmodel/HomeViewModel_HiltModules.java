/*
 * Registers HomeViewModel with Hilt. BindsModule adds the instance to a ViewModel map under its
 * class-name key, and KeyModule adds that same name to a string set.
 */
package com.torvatec.mhand.presentation.feature.home.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string must match the value returned by KeyModule.provide exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.presentation.feature.home.viewmodel.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torvatec.mhand.presentation.feature.home.viewmodel.HomeViewModel";
    }
  }
}
