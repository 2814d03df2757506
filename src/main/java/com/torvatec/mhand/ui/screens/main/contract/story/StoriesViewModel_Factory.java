/*
 * Builds StoriesViewModel instances for Dagger from a single MainInteractor provider. get asks the
 * provider for a value and passes it to newInstance, which calls the constructor.
 */
package com.torvatec.mhand.ui.screens.main.contract.story;

import com.torvatec.domain.interactor.MainInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoriesViewModel_Factory implements Factory<StoriesViewModel> {
  private final Provider<MainInteractor> mainInteractorProvider;

  public StoriesViewModel_Factory(Provider<MainInteractor> mainInteractorProvider) {
    this.mainInteractorProvider = mainInteractorProvider;
  }

  @Override
  public StoriesViewModel get() {
    // newInstance always uses new, so every get call returns a separate StoriesViewModel.
    return newInstance(mainInteractorProvider.get());
  }

  public static StoriesViewModel_Factory create(
      Provider<MainInteractor> mainInteractorProvider) {
    return new StoriesViewModel_Factory(mainInteractorProvider);
  }

  public static StoriesViewModel newInstance(MainInteractor mainInteractor) {
    return new StoriesViewModel(mainInteractor);
  }
}
