/*
 * Registers HelpViewModel with Hilt. KeyModule contributes the class name to a set of strings, and
 * BindsModule places the view model in a ViewModel map under that same name.
 */
package com.torvatec.mhand.ui.screens.other.help.contract;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HelpViewModel_HiltModules {
  private HelpViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torvatec.mhand.ui.screens.other.help.contract.HelpViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * binds has no body. Dagger uses the parameter type and the return type to treat a
     * HelpViewModel as the map's ViewModel value.
     */
    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.ui.screens.other.help.contract.HelpViewModel")
    public abstract ViewModel binds(HelpViewModel vm);
  }
}
