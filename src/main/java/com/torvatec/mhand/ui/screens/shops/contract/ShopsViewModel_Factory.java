/*
 * Builds ShopsViewModel instances for Dagger. The constructor keeps an Application provider and a
 * ShopsInteractor provider; each get() reads both and passes them to newInstance, which calls the
 * ShopsViewModel constructor.
 */
package com.torvatec.mhand.ui.screens.shops.contract;

import android.app.Application;

import com.torvatec.domain.interactor.ShopsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopsViewModel_Factory implements Factory<ShopsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ShopsInteractor> shopsInteractorProvider;

  public ShopsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ShopsInteractor> shopsInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.shopsInteractorProvider = shopsInteractorProvider;
  }

  @Override
  public ShopsViewModel get() {
    // Providers are read on every call, not cached in this factory, so each call creates a new
    // ShopsViewModel.
    return newInstance(applicationProvider.get(), shopsInteractorProvider.get());
  }

  public static ShopsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ShopsInteractor> shopsInteractorProvider) {
    return new ShopsViewModel_Factory(applicationProvider, shopsInteractorProvider);
  }

  /**
   * Static construction path for a caller that already holds both dependencies, in the order
   * Application first, then ShopsInteractor.
   */
  public static ShopsViewModel newInstance(Application application,
      ShopsInteractor shopsInteractor) {
    return new ShopsViewModel(application, shopsInteractor);
  }
}
