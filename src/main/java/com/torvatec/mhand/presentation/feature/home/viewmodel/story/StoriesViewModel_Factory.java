/*
 * Creates StoriesViewModel objects on demand for Dagger. It resolves the single HomeInteractor
 * dependency through a stored Provider and sends every construction through the static newInstance
 * method.
 */
package com.torvatec.mhand.presentation.feature.home.viewmodel.story;

import com.torvatec.domain.feature.home.interactor.HomeInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoriesViewModel_Factory implements Factory<StoriesViewModel> {
  private final Provider<HomeInteractor> homeInteractorProvider;

  public StoriesViewModel_Factory(Provider<HomeInteractor> homeInteractorProvider) {
    this.homeInteractorProvider = homeInteractorProvider;
  }

  @Override
  public StoriesViewModel get() {
    // Resolves the interactor again on each call, so each get returns a new view model; whether
    // the same interactor object is reused is up to the provider.
    return newInstance(homeInteractorProvider.get());
  }

  public static StoriesViewModel_Factory create(Provider<HomeInteractor> homeInteractorProvider) {
    return new StoriesViewModel_Factory(homeInteractorProvider);
  }

  public static StoriesViewModel newInstance(HomeInteractor homeInteractor) {
    return new StoriesViewModel(homeInteractor);
  }
}
