/*
 * Adds ThemeViewModel's fully qualified class name to Hilt's set of view-model keys and binds the
 * injected ThemeViewModel into the ViewModel map under that identical string; if the two strings
 * differ, the lookup fails.
 */
package com.torvatec.mhand.presentation.theme.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ThemeViewModel_HiltModules {
  private ThemeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torvatec.mhand.presentation.theme.viewmodel.ThemeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.presentation.theme.viewmodel.ThemeViewModel")
    public abstract ViewModel binds(ThemeViewModel themeViewModel);
  }
}
