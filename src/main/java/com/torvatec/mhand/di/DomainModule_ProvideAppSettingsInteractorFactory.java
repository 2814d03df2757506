/*
 * Produces AppSettingsInteractor objects: get() obtains an AppSettingsRepository from the stored
 * provider, and the static provideAppSettingsInteractor passes it to DomainModule. The onboarding
 * factory takes a provider of this same repository type.
 */
package com.torvatec.mhand.di;

import com.torvatec.domain.feature.settings.interactor.AppSettingsInteractor;
import com.torvatec.domain.feature.settings.repository.AppSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideAppSettingsInteractorFactory implements Factory<AppSettingsInteractor> {
  private final DomainModule module;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public DomainModule_ProvideAppSettingsInteractorFactory(DomainModule module,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.module = module;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  @Override
  public AppSettingsInteractor get() {
    // No result is cached in this class, so two calls to get() invoke the module method twice and
    // may return distinct interactors, depending on what the module and provider return.
    return provideAppSettingsInteractor(module, appSettingsRepositoryProvider.get());
  }

  public static DomainModule_ProvideAppSettingsInteractorFactory create(DomainModule module,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new DomainModule_ProvideAppSettingsInteractorFactory(module, appSettingsRepositoryProvider);
  }

  public static AppSettingsInteractor provideAppSettingsInteractor(DomainModule module,
      AppSettingsRepository appSettingsRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideAppSettingsInteractor(appSettingsRepository));
  }
}
