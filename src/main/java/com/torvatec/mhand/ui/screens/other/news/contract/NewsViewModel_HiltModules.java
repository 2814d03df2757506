/*
 * Registers NewsViewModel with Hilt. KeyModule adds the class name to a set of strings, and
 * BindsModule maps that same string to the view model as a ViewModel.
 */
package com.torvatec.mhand.ui.screens.other.news.contract;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewsViewModel_HiltModules {
  private NewsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This value and the StringKey on binds must stay identical, or the key set and the
      // view-model map will no longer line up.
      return "com.torvatec.mhand.ui.screens.other.news.contract.NewsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.ui.screens.other.news.contract.NewsViewModel")
    public abstract ViewModel binds(NewsViewModel vm);
  }
}
