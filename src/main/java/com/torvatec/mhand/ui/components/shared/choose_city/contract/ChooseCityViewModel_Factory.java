/*
 * Builds ChooseCityViewModel instances from an Application provider and a HeaderInteractor
 * provider. create stores the two providers, and get resolves them on each call and passes them to
 * newInstance, which runs the constructor.
 */
package com.torvatec.mhand.ui.components.shared.choose_city.contract;

import android.app.Application;

import com.torvatec.domain.interactor.HeaderInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseCityViewModel_Factory implements Factory<ChooseCityViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<HeaderInteractor> headerInteractorProvider;

  public ChooseCityViewModel_Factory(Provider<Application> applicationProvider,
      Provider<HeaderInteractor> headerInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.headerInteractorProvider = headerInteractorProvider;
  }

  @Override
  public ChooseCityViewModel get() {
    // Nothing is cached here, so each call yields a new ChooseCityViewModel, though the interactor
    // may be shared if its provider is scoped.
    return newInstance(applicationProvider.get(), headerInteractorProvider.get());
  }

  public static ChooseCityViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<HeaderInteractor> headerInteractorProvider) {
    return new ChooseCityViewModel_Factory(applicationProvider, headerInteractorProvider);
  }

  /**
   * Passes both arguments straight to the constructor without checks.
   */
  public static ChooseCityViewModel newInstance(Application application,
      HeaderInteractor headerInteractor) {
    return new ChooseCityViewModel(application, headerInteractor);
  }
}
