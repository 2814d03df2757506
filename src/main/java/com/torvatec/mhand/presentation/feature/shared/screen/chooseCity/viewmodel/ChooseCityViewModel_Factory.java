/*
 * Builds ChooseCityViewModel instances for Dagger from two stored providers, one for app settings
 * and one for the header interactor. Each get() call pulls one value from each provider and passes
 * both to newInstance, which calls the view model constructor. create does the same wiring as the
 * constructor, and newInstance can build the view model directly when both interactors are already
 * at hand.
 */
package com.torvatec.mhand.presentation.feature.shared.screen.chooseCity.viewmodel;

import com.torvatec.domain.feature.header.HeaderInteractor;
import com.torvatec.domain.feature.settings.interactor.AppSettingsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseCityViewModel_Factory implements Factory<ChooseCityViewModel> {
  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<HeaderInteractor> headerInteractorProvider;

  public ChooseCityViewModel_Factory(Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<HeaderInteractor> headerInteractorProvider) {
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.headerInteractorProvider = headerInteractorProvider;
  }

  @Override
  public ChooseCityViewModel get() {
    // The providers are read on every call, not at construction, so each get() builds a separate
    // view model; the factory keeps no value from one call to the next.
    return newInstance(appSettingsInteractorProvider.get(), headerInteractorProvider.get());
  }

  public static ChooseCityViewModel_Factory create(
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<HeaderInteractor> headerInteractorProvider) {
    return new ChooseCityViewModel_Factory(appSettingsInteractorProvider, headerInteractorProvider);
  }

  public static ChooseCityViewModel newInstance(AppSettingsInteractor appSettingsInteractor,
      HeaderInteractor headerInteractor) {
    return new ChooseCityViewModel(appSettingsInteractor, headerInteractor);
  }
}
