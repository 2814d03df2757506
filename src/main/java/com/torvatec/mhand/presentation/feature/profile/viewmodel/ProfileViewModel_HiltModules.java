/*
 * Registers ProfileViewModel through two Dagger modules: BindsModule places it in a map of
 * ViewModel keyed by its fully qualified name, and KeyModule adds that name to a set of strings.
 */
package com.torvatec.mhand.presentation.feature.profile.viewmodel;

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

    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.presentation.feature.profile.viewmodel.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Equal to the StringKey above so the set and map entries refer to the same class.
      return "com.torvatec.mhand.presentation.feature.profile.viewmodel.ProfileViewModel";
    }
  }
}
