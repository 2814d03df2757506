/*
 * Builds NewsViewModel instances for Dagger from one OtherInteractor provider. get fetches the
 * interactor and passes it to newInstance, which calls the NewsViewModel constructor.
 */
package com.torvatec.mhand.ui.screens.other.news.contract;

import com.torvatec.domain.interactor.OtherInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  private final Provider<OtherInteractor> otherInteractorProvider;

  public NewsViewModel_Factory(Provider<OtherInteractor> otherInteractorProvider) {
    this.otherInteractorProvider = otherInteractorProvider;
  }

  @Override
  public NewsViewModel get() {
    return newInstance(otherInteractorProvider.get());
  }

  public static NewsViewModel_Factory create(Provider<OtherInteractor> otherInteractorProvider) {
    return new NewsViewModel_Factory(otherInteractorProvider);
  }

  /**
   * newInstance skips the providers, so a caller that already holds an OtherInteractor can build a
   * NewsViewModel directly.
   */
  public static NewsViewModel newInstance(OtherInteractor otherInteractor) {
    return new NewsViewModel(otherInteractor);
  }
}
