/*
 * Creates CheckCityViewModel objects for Dagger from two dependencies, an AppSettingsInteractor
 * and a HomeInteractor, each resolved through its own stored Provider. The instance get method and
 * the static newInstance share one construction path, and create wires a factory from a pair of
 * providers.
 */
package com.torvatec.mhand.presentation.feature.navigation.bottombar.ui.checkCity;

import com.torvatec.domain.feature.home.interactor.HomeInteractor;
import com.torvatec.domain.feature.settings.interactor.AppSettingsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckCityViewModel_Factory implements Factory<CheckCityViewModel> {
  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<HomeInteractor> homeInteractorProvider;

  public CheckCityViewModel_Factory(Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<HomeInteractor> homeInteractorProvider) {
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.homeInteractorProvider = homeInteractorProvider;
  }

  @Override
  public CheckCityViewModel get() {
    // Resolves both providers on every call, settings before home, matching the constructor's
    // parameter order.
    return newInstance(appSettingsInteractorProvider.get(), homeInteractorProvider.get());
  }

  public static CheckCityViewModel_Factory create(
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<HomeInteractor> homeInteractorProvider) {
    return new CheckCityViewModel_Factory(appSettingsInteractorProvider, homeInteractorProvider);
  }

  /**
   * Uses no providers, for callers that already hold both interactors.
   */
  public static CheckCityViewModel newInstance(AppSettingsInteractor appSettingsInteractor,
      HomeInteractor homeInteractor) {
    return new CheckCityViewModel(appSettingsInteractor, homeInteractor);
  }
}
