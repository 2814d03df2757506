/*
 * Supplies ThemeViewModel objects by reading an AppSettingsInteractor from its provider on each
 * get() and passing it to the constructor through newInstance; create wraps a provider in a new
 * factory.
 */
package com.torvatec.mhand.presentation.theme.viewmodel;

import com.torvatec.domain.feature.settings.interactor.AppSettingsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThemeViewModel_Factory implements Factory<ThemeViewModel> {
  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  public ThemeViewModel_Factory(Provider<AppSettingsInteractor> appSettingsInteractorProvider) {
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
  }

  @Override
  public ThemeViewModel get() {
    // The provider is read on every call, so each view model gets whatever instance the provider's
    // scope yields at that moment.
    return newInstance(appSettingsInteractorProvider.get());
  }

  public static ThemeViewModel_Factory create(
      Provider<AppSettingsInteractor> appSettingsInteractorProvider) {
    return new ThemeViewModel_Factory(appSettingsInteractorProvider);
  }

  public static ThemeViewModel newInstance(AppSettingsInteractor appSettingsInteractor) {
    return new ThemeViewModel(appSettingsInteractor);
  }
}
