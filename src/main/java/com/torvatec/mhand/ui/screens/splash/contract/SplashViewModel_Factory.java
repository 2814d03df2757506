/*
 * Builds SplashViewModel instances for Dagger: the factory keeps two providers and, on each get
 * call, pulls an interactor and an application from them and hands both to the constructor.
 */
package com.torvatec.mhand.ui.screens.splash.contract;

import android.app.Application;

import com.torvatec.domain.interactor.SplashInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<SplashInteractor> splashInteractorProvider;

  private final Provider<Application> applicationProvider;

  public SplashViewModel_Factory(Provider<SplashInteractor> splashInteractorProvider,
      Provider<Application> applicationProvider) {
    this.splashInteractorProvider = splashInteractorProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SplashViewModel get() {
    // Both providers are read on every call rather than once at construction, so each get returns
    // a new view model built from whatever instances the providers supply at that moment.
    return newInstance(splashInteractorProvider.get(), applicationProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<SplashInteractor> splashInteractorProvider,
      Provider<Application> applicationProvider) {
    return new SplashViewModel_Factory(splashInteractorProvider, applicationProvider);
  }

  /**
   * This static path skips the providers, for callers that already hold both dependencies.
   */
  public static SplashViewModel newInstance(SplashInteractor splashInteractor,
      Application application) {
    return new SplashViewModel(splashInteractor, application);
  }
}
