/*
 * Registers ArticleViewModel through two Dagger modules: BindsModule puts the class into a map of
 * ViewModel keyed by its fully qualified name, and KeyModule adds that same name to a set of
 * strings.
 */
package com.torvatec.mhand.presentation.feature.news.viewmodel.article;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ArticleViewModel_HiltModules {
  private ArticleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.presentation.feature.news.viewmodel.article.ArticleViewModel")
    public abstract ViewModel binds(ArticleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the map key above so the set entry and the map entry refer to the same
      // class.
      return "com.torvatec.mhand.presentation.feature.news.viewmodel.article.ArticleViewModel";
    }
  }
}
