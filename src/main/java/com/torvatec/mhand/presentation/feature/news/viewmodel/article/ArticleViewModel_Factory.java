/*
 * Builds ArticleViewModel objects for Dagger: the factory keeps a NewsInteractor provider, and
 * get() fetches an interactor from it and passes it to newInstance, the single place that calls
 * the constructor.
 */
package com.torvatec.mhand.presentation.feature.news.viewmodel.article;

import com.torvatec.domain.feature.news.interactor.NewsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleViewModel_Factory implements Factory<ArticleViewModel> {
  private final Provider<NewsInteractor> newsInteractorProvider;

  public ArticleViewModel_Factory(Provider<NewsInteractor> newsInteractorProvider) {
    this.newsInteractorProvider = newsInteractorProvider;
  }

  @Override
  public ArticleViewModel get() {
    // The provider is queried on every call, so whether view models share an interactor depends on
    // that provider's scope.
    return newInstance(newsInteractorProvider.get());
  }

  public static ArticleViewModel_Factory create(Provider<NewsInteractor> newsInteractorProvider) {
    return new ArticleViewModel_Factory(newsInteractorProvider);
  }

  public static ArticleViewModel newInstance(NewsInteractor newsInteractor) {
    return new ArticleViewModel(newsInteractor);
  }
}
