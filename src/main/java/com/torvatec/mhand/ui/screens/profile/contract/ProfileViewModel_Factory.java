/*
 * Builds ProfileViewModel instances for Dagger from five providers: the Application plus the auth,
 * profile, splash and main interactors. The constructor only stores the providers, and create() is
 * a static shorthand for it. Each get() reads all five and forwards them to newInstance, which
 * calls the view model constructor in the same argument order.
 */
package com.torvatec.mhand.ui.screens.profile.contract;

import android.app.Application;

import com.torvatec.domain.interactor.AuthInteractor;
import com.torvatec.domain.interactor.MainInteractor;
import com.torvatec.domain.interactor.ProfileInteractor;
import com.torvatec.domain.interactor.SplashInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<SplashInteractor> splashInteractorProvider;

  private final Provider<MainInteractor> mainInteractorProvider;

  /**
   * Stores providers rather than resolved values, so no dependency is obtained until get() is
   * called.
   */
  public ProfileViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SplashInteractor> splashInteractorProvider,
      Provider<MainInteractor> mainInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.splashInteractorProvider = splashInteractorProvider;
    this.mainInteractorProvider = mainInteractorProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The five providers are read left to right on every invocation, so each call yields a
    // separate ProfileViewModel. Whether the interactors are shared instances depends on their own
    // bindings.
    return newInstance(applicationProvider.get(), authInteractorProvider.get(), profileInteractorProvider.get(), splashInteractorProvider.get(), mainInteractorProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SplashInteractor> splashInteractorProvider,
      Provider<MainInteractor> mainInteractorProvider) {
    return new ProfileViewModel_Factory(applicationProvider, authInteractorProvider, profileInteractorProvider, splashInteractorProvider, mainInteractorProvider);
  }

  /**
   * Static path for a caller that already holds the five dependencies; the argument order must
   * match the ProfileViewModel constructor, which takes the Application first and MainInteractor
   * last.
   */
  public static ProfileViewModel newInstance(Application application,
      AuthInteractor authInteractor, ProfileInteractor profileInteractor,
      SplashInteractor splashInteractor, MainInteractor mainInteractor) {
    return new ProfileViewModel(application, authInteractor, profileInteractor, splashInteractor, mainInteractor);
  }
}
