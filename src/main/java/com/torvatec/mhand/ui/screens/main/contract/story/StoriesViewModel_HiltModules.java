/*
 * Registers StoriesViewModel with Hilt through two Dagger modules. KeyModule adds the class name
 * to a set of strings, and BindsModule maps that same name to the view model as a ViewModel.
 */
package com.torvatec.mhand.ui.screens.main.contract.story;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StoriesViewModel_HiltModules {
  private StoriesViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torvatec.mhand.ui.screens.main.contract.story.StoriesViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey below must match the string that KeyModule.provide returns, character for
     * character.
     */
    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.ui.screens.main.contract.story.StoriesViewModel")
    public abstract ViewModel binds(StoriesViewModel vm);
  }
}
