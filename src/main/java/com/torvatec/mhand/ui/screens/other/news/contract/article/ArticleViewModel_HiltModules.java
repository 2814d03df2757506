/*
 * Registers ArticleViewModel with Hilt through two Dagger modules. KeyModule contributes the class
 * name to a set of strings, and BindsModule binds the view model into a ViewModel map under that
 * same name.
 */
package com.torvatec.mhand.ui.screens.other.news.contract.article;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ArticleViewModel_HiltModules {
  private ArticleViewModel_HiltModules() {
  }

  /**
   * The private constructor means KeyModule is never instantiated, and Dagger calls its static
   * provide method directly.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torvatec.mhand.ui.screens.other.news.contract.article.ArticleViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torvatec.mhand.ui.screens.other.news.contract.article.ArticleViewModel")
    public abstract ViewModel binds(ArticleViewModel vm);
  }
}
