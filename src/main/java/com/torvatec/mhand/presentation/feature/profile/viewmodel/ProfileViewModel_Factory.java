/*
 * Builds ProfileViewModel objects for Dagger from six dependencies: authentication, profile,
 * splash, onboarding and app settings interactors plus a SnackbarItemHost. Each dependency is held
 * as its own provider, create() captures all six in a new factory, and get() resolves them and
 * forwards the results to newInstance, which calls the constructor in the same order.
 */
package com.torvatec.mhand.presentation.feature.profile.viewmodel;

import com.torvatec.domain.feature.auth.interactor.AuthInteractor;
import com.torvatec.domain.feature.onboarding.interactor.OnboardingInteractor;
import com.torvatec.domain.feature.profile.interactor.ProfileInteractor;
import com.torvatec.domain.feature.settings.interactor.AppSettingsInteractor;
import com.torvatec.domain.feature.splash.SplashInteractor;
import com.torvatec.mhand.presentation.feature.snackbar.host.SnackbarItemHost;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * One provider per constructor parameter, fixed at construction and never reassigned.
   */
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<SplashInteractor> splashInteractorProvider;

  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<SnackbarItemHost> snackbarItemHostProvider;

  /**
   * Keeps the providers without calling them, so building the factory does not create any
   * dependency.
   */
  public ProfileViewModel_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SplashInteractor> splashInteractorProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<SnackbarItemHost> snackbarItemHostProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.splashInteractorProvider = splashInteractorProvider;
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.snackbarItemHostProvider = snackbarItemHostProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Java evaluates the arguments left to right, so the auth provider is asked first and the
    // snackbar host last; if one provider throws, those after it are not called and no view model
    // is built.
    return newInstance(authInteractorProvider.get(), profileInteractorProvider.get(), splashInteractorProvider.get(), onboardingInteractorProvider.get(), appSettingsInteractorProvider.get(), snackbarItemHostProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<SplashInteractor> splashInteractorProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<SnackbarItemHost> snackbarItemHostProvider) {
    // Only stores the providers; nothing is resolved until get() runs.
    return new ProfileViewModel_Factory(authInteractorProvider, profileInteractorProvider, splashInteractorProvider, onboardingInteractorProvider, appSettingsInteractorProvider, snackbarItemHostProvider);
  }

  public static ProfileViewModel newInstance(AuthInteractor authInteractor,
      ProfileInteractor profileInteractor, SplashInteractor splashInteractor,
      OnboardingInteractor onboardingInteractor, AppSettingsInteractor appSettingsInteractor,
      SnackbarItemHost snackbarItemHost) {
    // Usable without the factory when the caller already has all six dependencies in hand.
    return new ProfileViewModel(authInteractor, profileInteractor, splashInteractor, onboardingInteractor, appSettingsInteractor, snackbarItemHost);
  }
}
