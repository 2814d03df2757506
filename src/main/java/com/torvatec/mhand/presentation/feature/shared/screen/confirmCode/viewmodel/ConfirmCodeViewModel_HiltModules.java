/*
 * Registers ConfirmCodeViewModel with Hilt through two Dagger modules. BindsModule adds the view
 * model to a map of ViewModel bindings under its fully qualified class name. KeyModule contributes
 * that same name to a set of strings.
 */
package com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConfirmCodeViewModel_HiltModules {
  private ConfirmCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must stay identical to the string in KeyModule.provide, so any rename or
     * package move has to update both places.
     */
    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.ConfirmCodeViewModel")
    public abstract ViewModel binds(ConfirmCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.ConfirmCodeViewModel";
    }
  }
}
