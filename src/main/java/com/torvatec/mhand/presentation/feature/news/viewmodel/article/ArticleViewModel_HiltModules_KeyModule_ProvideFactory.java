/*
 * Supplies the ArticleViewModel key string as a Factory<String>; get() and provide() both end in
 * KeyModule.provide(), and checkNotNullFromProvides throws if that ever returns null.
 */
package com.torvatec.mhand.presentation.feature.news.viewmodel.article;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ArticleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ArticleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ArticleViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazily creates the one shared instance the first time create() reads it, through JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final ArticleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArticleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
