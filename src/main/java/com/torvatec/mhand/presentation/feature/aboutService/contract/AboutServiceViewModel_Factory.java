/*
 * Builds AboutServiceViewModel instances. get resolves an AboutServiceInteractor from the stored
 * provider and passes it to newInstance, which calls the view model's constructor. No null check
 * is applied because a constructor call cannot return null.
 */
package com.torvatec.mhand.presentation.feature.aboutService.contract;

import com.torvatec.domain.feature.aboutService.interactor.AboutServiceInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutServiceViewModel_Factory implements Factory<AboutServiceViewModel> {
  private final Provider<AboutServiceInteractor> aboutServiceInteractorProvider;

  public AboutServiceViewModel_Factory(
      Provider<AboutServiceInteractor> aboutServiceInteractorProvider) {
    this.aboutServiceInteractorProvider = aboutServiceInteractorProvider;
  }

  @Override
  public AboutServiceViewModel get() {
    // Each call creates a new view model with whatever interactor the provider returns at that
    // moment.
    return newInstance(aboutServiceInteractorProvider.get());
  }

  public static AboutServiceViewModel_Factory create(
      Provider<AboutServiceInteractor> aboutServiceInteractorProvider) {
    return new AboutServiceViewModel_Factory(aboutServiceInteractorProvider);
  }

  public static AboutServiceViewModel newInstance(
      AboutServiceInteractor aboutServiceInteractor) {
    return new AboutServiceViewModel(aboutServiceInteractor);
  }
}
