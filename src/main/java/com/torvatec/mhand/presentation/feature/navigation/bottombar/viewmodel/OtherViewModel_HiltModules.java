/*
 * Registers OtherViewModel with Hilt through two Dagger modules. BindsModule places the instance
 * into a multibound ViewModel map keyed by its fully qualified class name, and KeyModule adds that
 * name to a multibound string set.
 */
package com.torvatec.mhand.presentation.feature.navigation.bottombar.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OtherViewModel_HiltModules {
  private OtherViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.presentation.feature.navigation.bottombar.viewmodel.OtherViewModel")
    public abstract ViewModel binds(OtherViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this equal to the StringKey on binds, since both entries name one view model.
      return "com.torvatec.mhand.presentation.feature.navigation.bottombar.viewmodel.OtherViewModel";
    }
  }
}
