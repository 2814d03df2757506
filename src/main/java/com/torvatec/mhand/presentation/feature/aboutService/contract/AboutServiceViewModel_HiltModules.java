/*
 * Registers AboutServiceViewModel with Dagger multibindings through two nested modules.
 * BindsModule puts the view model into a ViewModel map keyed by its fully qualified class name.
 * KeyModule adds that same name to a set of strings.
 */
package com.torvatec.mhand.presentation.feature.aboutService.contract;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AboutServiceViewModel_HiltModules {
  private AboutServiceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the same string that KeyModule.provide adds to the set.
     */
    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.presentation.feature.aboutService.contract.AboutServiceViewModel"
)
    public abstract ViewModel binds(AboutServiceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torvatec.mhand.presentation.feature.aboutService.contract.AboutServiceViewModel";
    }
  }
}
