/*
 * Registers SplashViewModel with Hilt through two Dagger modules: one binds it into a ViewModel
 * map keyed by its fully qualified class name, the other adds that same name to a string set.
 */
package com.torvatec.mhand.ui.screens.splash.contract;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.ui.screens.splash.contract.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the map key in BindsModule exactly, since both entries use the same
      // name.
      return "com.torvatec.mhand.ui.screens.splash.contract.SplashViewModel";
    }
  }
}
