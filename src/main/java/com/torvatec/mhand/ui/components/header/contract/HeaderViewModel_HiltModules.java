/*
 * Registers HeaderViewModel with Hilt's ViewModel lookup. BindsModule puts it into a ViewModel map
 * under its fully qualified class name, and KeyModule adds the same name to a string set.
 */
package com.torvatec.mhand.ui.components.header.contract;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HeaderViewModel_HiltModules {
  private HeaderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.ui.components.header.contract.HeaderViewModel")
    public abstract ViewModel binds(HeaderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey in BindsModule exactly, so the set key and the map entry line
      // up.
      return "com.torvatec.mhand.ui.components.header.contract.HeaderViewModel"
          ;
    }
  }
}
