/*
 * Ties ChooseCityViewModel into Hilt's ViewModel lookup. BindsModule maps the class name to the
 * view model, and KeyModule adds the same class name to a string set.
 */
package com.torvatec.mhand.ui.components.shared.choose_city.contract;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChooseCityViewModel_HiltModules {
  private ChooseCityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.ui.components.shared.choose_city.contract.ChooseCityViewModel")
    public abstract ViewModel binds(ChooseCityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torvatec.mhand.ui.components.shared.choose_city.contract.ChooseCityViewModel"
          ;
    }
  }
}
