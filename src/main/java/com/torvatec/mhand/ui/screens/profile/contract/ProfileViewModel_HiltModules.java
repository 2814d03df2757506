/*
 * Registers ProfileViewModel with Hilt using two Dagger modules: BindsModule binds the instance
 * into a ViewModel map under its fully qualified class name, and KeyModule contributes that same
 * name to a string set.
 */
package com.torvatec.mhand.ui.screens.profile.contract;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string from KeyModule.provide must stay identical, or the set entry and map
     * entry would name different classes.
     */
    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.ui.screens.profile.contract.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torvatec.mhand.ui.screens.profile.contract.ProfileViewModel";
    }
  }
}
