/*
 * Registers NewsViewModel with Hilt through two Dagger modules. BindsModule adds the instance to a
 * multibound ViewModel map under its fully qualified class name, and KeyModule adds the same name
 * to a multibound string set.
 */
package com.torvatec.mhand.presentation.feature.news.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewsViewModel_HiltModules {
  private NewsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.presentation.feature.news.viewmodel.NewsViewModel")
    public abstract ViewModel binds(NewsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this equal to the StringKey on binds so that both entries name one view model.
      return "com.torvatec.mhand.presentation.feature.news.viewmodel.NewsViewModel";
    }
  }
}
