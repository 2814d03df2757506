/*
 * Creates NewsViewModel objects for Dagger, resolving the single NewsInteractor through a stored
 * Provider. Each construction goes through the static newInstance, which callers already holding
 * an interactor can also call directly.
 */
package com.torvatec.mhand.presentation.feature.news.viewmodel;

import com.torvatec.domain.feature.news.interactor.NewsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  private final Provider<NewsInteractor> newsInteractorProvider;

  public NewsViewModel_Factory(Provider<NewsInteractor> newsInteractorProvider) {
    this.newsInteractorProvider = newsInteractorProvider;
  }

  @Override
  public NewsViewModel get() {
    // Returns a new view model on each call; whether the interactor is reused depends on the
    // provider.
    return newInstance(newsInteractorProvider.get());
  }

  public static NewsViewModel_Factory create(Provider<NewsInteractor> newsInteractorProvider) {
    return new NewsViewModel_Factory(newsInteractorProvider);
  }

  public static NewsViewModel newInstance(NewsInteractor newsInteractor) {
    return new NewsViewModel(newsInteractor);
  }
}
