/*
 * Builds CheckCityViewModel instances from an Application provider and a MainInteractor provider.
 * get resolves both on every call and forwards them to newInstance, which calls the constructor.
 * create is the static entry point that wraps the two providers.
 */
package com.torvatec.mhand.ui.components.shared.check_city;

import android.app.Application;

import com.torvatec.domain.interactor.MainInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckCityViewModel_Factory implements Factory<CheckCityViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MainInteractor> mainInteractorProvider;

  public CheckCityViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MainInteractor> mainInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.mainInteractorProvider = mainInteractorProvider;
  }

  @Override
  public CheckCityViewModel get() {
    // Application comes first to match the constructor's parameter order, and a new view model is
    // returned on each call.
    return newInstance(applicationProvider.get(), mainInteractorProvider.get());
  }

  public static CheckCityViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MainInteractor> mainInteractorProvider) {
    return new CheckCityViewModel_Factory(applicationProvider, mainInteractorProvider);
  }

  public static CheckCityViewModel newInstance(Application application,
      MainInteractor mainInteractor) {
    return new CheckCityViewModel(application, mainInteractor);
  }
}
