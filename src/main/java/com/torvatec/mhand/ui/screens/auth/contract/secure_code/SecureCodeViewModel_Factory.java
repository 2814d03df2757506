/*
 * Builds SecureCodeViewModel instances for Dagger from four dependencies: the Application and the
 * auth, profile and main interactors. The factory keeps one provider for each dependency. get()
 * asks every provider in turn and hands the four results to newInstance, which calls the
 * constructor. create() is the static entry point that wires the providers into a new factory.
 */
package com.torvatec.mhand.ui.screens.auth.contract.secure_code;

import android.app.Application;

import com.torvatec.domain.interactor.AuthInteractor;
import com.torvatec.domain.interactor.MainInteractor;
import com.torvatec.domain.interactor.ProfileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecureCodeViewModel_Factory implements Factory<SecureCodeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<MainInteractor> mainInteractorProvider;

  public SecureCodeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<MainInteractor> mainInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.mainInteractorProvider = mainInteractorProvider;
  }

  @Override
  public SecureCodeViewModel get() {
    // Java evaluates the arguments left to right, so the providers are called in the order
    // application, auth, profile, main. Each call returns a new view model, so state held by one
    // instance is not carried into the next.
    return newInstance(applicationProvider.get(), authInteractorProvider.get(), profileInteractorProvider.get(), mainInteractorProvider.get());
  }

  public static SecureCodeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<MainInteractor> mainInteractorProvider) {
    return new SecureCodeViewModel_Factory(applicationProvider, authInteractorProvider, profileInteractorProvider, mainInteractorProvider);
  }

  /**
   * Calls the constructor directly, so a caller that already holds all four dependencies can build
   * a view model without any providers.
   */
  public static SecureCodeViewModel newInstance(Application application,
      AuthInteractor authInteractor, ProfileInteractor profileInteractor,
      MainInteractor mainInteractor) {
    return new SecureCodeViewModel(application, authInteractor, profileInteractor, mainInteractor);
  }
}
