/*
 * Builds ArticleViewModel instances for Dagger from one OtherInteractor provider. get fetches the
 * interactor and passes it to newInstance, which calls the ArticleViewModel constructor.
 */
package com.torvatec.mhand.ui.screens.other.news.contract.article;

import com.torvatec.domain.interactor.OtherInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleViewModel_Factory implements Factory<ArticleViewModel> {
  private final Provider<OtherInteractor> otherInteractorProvider;

  public ArticleViewModel_Factory(Provider<OtherInteractor> otherInteractorProvider) {
    this.otherInteractorProvider = otherInteractorProvider;
  }

  @Override
  public ArticleViewModel get() {
    // Each call asks the provider anew and constructs a separate ArticleViewModel. Whether the
    // interactor is shared depends on how its provider was bound.
    return newInstance(otherInteractorProvider.get());
  }

  public static ArticleViewModel_Factory create(
      Provider<OtherInteractor> otherInteractorProvider) {
    return new ArticleViewModel_Factory(otherInteractorProvider);
  }

  public static ArticleViewModel newInstance(OtherInteractor otherInteractor) {
    return new ArticleViewModel(otherInteractor);
  }
}
