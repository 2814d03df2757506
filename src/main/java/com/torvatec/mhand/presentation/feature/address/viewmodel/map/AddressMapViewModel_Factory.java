/*
 * Builds AddressMapViewModel instances for Dagger. The factory holds a provider for the settings
 * interactor. On each get call it asks that provider for an instance and passes it to the
 * constructor through newInstance.
 */
package com.torvatec.mhand.presentation.feature.address.viewmodel.map;

import com.torvatec.domain.feature.settings.interactor.AppSettingsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressMapViewModel_Factory implements Factory<AddressMapViewModel> {
  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  public AddressMapViewModel_Factory(Provider<AppSettingsInteractor> appSettingsInteractorProvider) {
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
  }

  @Override
  public AddressMapViewModel get() {
    // Each call fetches the interactor again from its provider, so whether instances are shared
    // depends on that provider's scope.
    return newInstance(appSettingsInteractorProvider.get());
  }

  public static AddressMapViewModel_Factory create(
      Provider<AppSettingsInteractor> appSettingsInteractorProvider) {
    return new AddressMapViewModel_Factory(appSettingsInteractorProvider);
  }

  public static AddressMapViewModel newInstance(AppSettingsInteractor appSettingsInteractor) {
    return new AddressMapViewModel(appSettingsInteractor);
  }
}
