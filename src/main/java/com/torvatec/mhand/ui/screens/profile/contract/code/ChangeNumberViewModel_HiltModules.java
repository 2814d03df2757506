/*
 * Registers ChangeNumberViewModel with Hilt through two Dagger modules: BindsModule enters the
 * instance into a ViewModel map keyed by its fully qualified class name, and KeyModule contributes
 * the same name to a string set.
 */
package com.torvatec.mhand.ui.screens.profile.contract.code;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChangeNumberViewModel_HiltModules {
  private ChangeNumberViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match the string returned by KeyModule.provide so that both entries refer
     * to ChangeNumberViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.ui.screens.profile.contract.code.ChangeNumberViewModel")
    public abstract ViewModel binds(ChangeNumberViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torvatec.mhand.ui.screens.profile.contract.code.ChangeNumberViewModel";
    }
  }
}
