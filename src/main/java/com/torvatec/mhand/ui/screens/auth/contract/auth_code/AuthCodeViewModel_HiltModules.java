/*
 * Registers AuthCodeViewModel with Hilt under its fully qualified class name. BindsModule puts the
 * instance into a string-keyed map of ViewModel, and KeyModule adds the same name to a set of
 * strings.
 */
package com.torvatec.mhand.ui.screens.auth.contract.auth_code;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthCodeViewModel_HiltModules {
  private AuthCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.ui.screens.auth.contract.auth_code.AuthCodeViewModel")
    public abstract ViewModel binds(AuthCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torvatec.mhand.ui.screens.auth.contract.auth_code.AuthCodeViewModel";
    }
  }
}
