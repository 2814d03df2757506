/*
 * Registers SecureCodeViewModel with Dagger by its fully qualified class name. KeyModule puts that
 * name into a set of strings, and BindsModule maps the same name to the view model as a ViewModel.
 */
package com.torvatec.mhand.presentation.feature.auth.viewmodel.securecode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SecureCodeViewModel_HiltModules {
  private SecureCodeViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torvatec.mhand.presentation.feature.auth.viewmodel.securecode.SecureCodeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.presentation.feature.auth.viewmodel.securecode.SecureCodeViewModel")
    public abstract ViewModel binds(SecureCodeViewModel vm);
  }
}
