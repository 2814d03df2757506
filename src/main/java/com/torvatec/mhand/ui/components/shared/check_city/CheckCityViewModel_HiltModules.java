/*
 * Makes CheckCityViewModel reachable through Hilt. BindsModule binds it into a ViewModel map under
 * its qualified class name, and KeyModule contributes that name to a string set.
 */
package com.torvatec.mhand.ui.components.shared.check_city;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CheckCityViewModel_HiltModules {
  private CheckCityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.ui.components.shared.check_city.CheckCityViewModel")
    public abstract ViewModel binds(CheckCityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the @StringKey above, so renaming the class or package needs both
      // strings updated.
      return "com.torvatec.mhand.ui.components.shared.check_city.CheckCityViewModel"
          ;
    }
  }
}
