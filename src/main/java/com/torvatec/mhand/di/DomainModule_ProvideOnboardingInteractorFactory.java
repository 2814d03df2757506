/*
 * Supplies an OnboardingInteractor built from the app settings repository rather than a dedicated
 * one: get() resolves an AppSettingsRepository and passes it to
 * DomainModule.provideOnboardingInteractor through the static helper, which rejects null.
 */
package com.torvatec.mhand.di;

import com.torvatec.domain.feature.onboarding.interactor.OnboardingInteractor;
import com.torvatec.domain.feature.settings.repository.AppSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideOnboardingInteractorFactory implements Factory<OnboardingInteractor> {
  private final DomainModule module;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public DomainModule_ProvideOnboardingInteractorFactory(DomainModule module,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.module = module;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public OnboardingInteractor get() {
    // The app settings factory requests this same repository type, so a change to how
    // AppSettingsRepository is bound affects both interactors.
    return provideOnboardingInteractor(module, appSettingsRepositoryProvider.get());
  }

  public static DomainModule_ProvideOnboardingInteractorFactory create(DomainModule module,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new DomainModule_ProvideOnboardingInteractorFactory(module, appSettingsRepositoryProvider);
  }

  /**
   * Takes the repository directly and skips the provider.
   */
  public static OnboardingInteractor provideOnboardingInteractor(DomainModule module,
      AppSettingsRepository appSettingsRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideOnboardingInteractor(appSettingsRepository));
  }
}
