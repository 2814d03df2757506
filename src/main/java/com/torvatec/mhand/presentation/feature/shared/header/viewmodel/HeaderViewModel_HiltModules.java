/*
 * Registers HeaderViewModel through two Dagger modules: BindsModule binds it into a map of
 * ViewModel keyed by its fully qualified name, and KeyModule adds that name to a set of strings.
 */
package com.torvatec.mhand.presentation.feature.shared.header.viewmodel;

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
    @StringKey("com.torvatec.mhand.presentation.feature.shared.header.viewmodel.HeaderViewModel")
    public abstract ViewModel binds(HeaderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the StringKey above so both bindings refer to the same class.
      return "com.torvatec.mhand.presentation.feature.shared.header.viewmodel.HeaderViewModel";
    }
  }
}
