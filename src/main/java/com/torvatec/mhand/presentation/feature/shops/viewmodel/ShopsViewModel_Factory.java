/*
 * Builds ShopsViewModel instances for Dagger from a shops-interactor provider and an app-settings
 * provider. Each get() takes one value from each provider and passes them to newInstance, which
 * calls the view model constructor. create is a static equivalent of the constructor.
 */
package com.torvatec.mhand.presentation.feature.shops.viewmodel;

import com.torvatec.domain.feature.settings.interactor.AppSettingsInteractor;
import com.torvatec.domain.feature.shops.interactor.ShopsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopsViewModel_Factory implements Factory<ShopsViewModel> {
  private final Provider<ShopsInteractor> shopsInteractorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  public ShopsViewModel_Factory(Provider<ShopsInteractor> shopsInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider) {
    this.shopsInteractorProvider = shopsInteractorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
  }

  @Override
  public ShopsViewModel get() {
    // The providers are queried on each call, so every get() returns a separate view model, and
    // this factory caches no value.
    return newInstance(shopsInteractorProvider.get(), appSettingsInteractorProvider.get());
  }

  public static ShopsViewModel_Factory create(Provider<ShopsInteractor> shopsInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider) {
    return new ShopsViewModel_Factory(shopsInteractorProvider, appSettingsInteractorProvider);
  }

  public static ShopsViewModel newInstance(ShopsInteractor shopsInteractor,
      AppSettingsInteractor appSettingsInteractor) {
    return new ShopsViewModel(shopsInteractor, appSettingsInteractor);
  }
}
