/*
 * Builds SplashViewModel objects on demand: the factory keeps one Provider per interactor, and
 * each get() reads all six providers and passes the values to the SplashViewModel constructor
 * through newInstance. create is the static way to wire the providers into a factory, while
 * newInstance builds the view model from interactors the caller already holds. The argument order
 * in both paths must match the constructor's parameter order.
 */
package com.torvatec.mhand.presentation.feature.splash.viewmodel;

import com.torvatec.domain.feature.header.HeaderInteractor;
import com.torvatec.domain.feature.notification.interactor.NotificationInteractor;
import com.torvatec.domain.feature.onboarding.interactor.OnboardingInteractor;
import com.torvatec.domain.feature.profile.interactor.ProfileInteractor;
import com.torvatec.domain.feature.settings.interactor.AppSettingsInteractor;
import com.torvatec.domain.feature.splash.SplashInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Providers are kept rather than their values, so no interactor is resolved until get() runs.
   */
  private final Provider<SplashInteractor> splashInteractorProvider;

  private final Provider<HeaderInteractor> headerInteractorProvider;

  private final Provider<NotificationInteractor> notificationInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  public SplashViewModel_Factory(Provider<SplashInteractor> splashInteractorProvider,
      Provider<HeaderInteractor> headerInteractorProvider,
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider) {
    this.splashInteractorProvider = splashInteractorProvider;
    this.headerInteractorProvider = headerInteractorProvider;
    this.notificationInteractorProvider = notificationInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.onboardingInteractorProvider = onboardingInteractorProvider;
  }

  @Override
  public SplashViewModel get() {
    // Every provider is read once per call, in declaration order; unscoped providers therefore
    // give each view model its own interactors, and a provider that throws stops construction
    // before the constructor runs.
    return newInstance(splashInteractorProvider.get(), headerInteractorProvider.get(), notificationInteractorProvider.get(), profileInteractorProvider.get(), appSettingsInteractorProvider.get(), onboardingInteractorProvider.get());
  }

  /**
   * Static counterpart of the constructor with no checks of its own, so a null provider only fails
   * when get() dereferences it.
   */
  public static SplashViewModel_Factory create(
      Provider<SplashInteractor> splashInteractorProvider,
      Provider<HeaderInteractor> headerInteractorProvider,
      Provider<NotificationInteractor> notificationInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider) {
    return new SplashViewModel_Factory(splashInteractorProvider, headerInteractorProvider, notificationInteractorProvider, profileInteractorProvider, appSettingsInteractorProvider, onboardingInteractorProvider);
  }

  /**
   * Performs the construction without any providers, passing the six arguments straight to the
   * constructor in the same order.
   */
  public static SplashViewModel newInstance(SplashInteractor splashInteractor,
      HeaderInteractor headerInteractor, NotificationInteractor notificationInteractor,
      ProfileInteractor profileInteractor, AppSettingsInteractor appSettingsInteractor,
      OnboardingInteractor onboardingInteractor) {
    return new SplashViewModel(splashInteractor, headerInteractor, notificationInteractor, profileInteractor, appSettingsInteractor, onboardingInteractor);
  }
}
