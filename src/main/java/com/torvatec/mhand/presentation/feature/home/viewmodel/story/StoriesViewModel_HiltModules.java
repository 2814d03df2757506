/*
 * Registers StoriesViewModel with Hilt through two Dagger modules. BindsModule puts the instance
 * into a multibound map of ViewModel keyed by its fully qualified class name, and KeyModule adds
 * that same name to a multibound set of strings.
 */
package com.torvatec.mhand.presentation.feature.home.viewmodel.story;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StoriesViewModel_HiltModules {
  private StoriesViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.presentation.feature.home.viewmodel.story.StoriesViewModel")
    public abstract ViewModel binds(StoriesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this identical to the StringKey on binds, since both entries refer to one view model
      // by this name.
      return "com.torvatec.mhand.presentation.feature.home.viewmodel.story.StoriesViewModel";
    }
  }
}
