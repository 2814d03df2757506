/*
 * Registers SplashViewModel for Hilt's view-model lookup: KeyModule adds the fully qualified class
 * name to a set of keys, and BindsModule puts the injected SplashViewModel into a ViewModel map
 * under that same string, so the two strings must stay identical.
 */
package com.torvatec.mhand.presentation.feature.splash.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torvatec.mhand.presentation.feature.splash.viewmodel.SplashViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.presentation.feature.splash.viewmodel.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel splashViewModel);
  }
}
