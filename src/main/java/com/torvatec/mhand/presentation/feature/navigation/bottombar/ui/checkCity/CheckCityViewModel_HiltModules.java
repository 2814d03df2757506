/*
 * Registers CheckCityViewModel with Hilt through two Dagger modules. BindsModule contributes the
 * instance to a multibound ViewModel map under its fully qualified class name, and KeyModule adds
 * that same name to a multibound string set.
 */
package com.torvatec.mhand.presentation.feature.navigation.bottombar.ui.checkCity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CheckCityViewModel_HiltModules {
  private CheckCityViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.presentation.feature.navigation.bottombar.ui.checkCity.CheckCityViewModel")
    public abstract ViewModel binds(CheckCityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the StringKey on binds so that the two entries name one view model.
      return "com.torvatec.mhand.presentation.feature.navigation.bottombar.ui.checkCity.CheckCityViewModel";
    }
  }
}
