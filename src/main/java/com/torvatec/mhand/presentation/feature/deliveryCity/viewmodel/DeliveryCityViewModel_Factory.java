/*
 * Creates DeliveryCityViewModel objects for Dagger. The factory stores a Provider for the
 * interactor. Each get() resolves that provider and passes the result to newInstance, which calls
 * the view model's constructor.
 */
package com.torvatec.mhand.presentation.feature.deliveryCity.viewmodel;

import com.torvatec.domain.feature.deliveryCity.interactor.DeliveryCityInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryCityViewModel_Factory implements Factory<DeliveryCityViewModel> {
  private final Provider<DeliveryCityInteractor> interactorProvider;

  public DeliveryCityViewModel_Factory(Provider<DeliveryCityInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public DeliveryCityViewModel get() {
    // The interactor is taken from the provider on each call, not once when the factory is built.
    return newInstance(interactorProvider.get());
  }

  public static DeliveryCityViewModel_Factory create(
      Provider<DeliveryCityInteractor> interactorProvider) {
    return new DeliveryCityViewModel_Factory(interactorProvider);
  }

  public static DeliveryCityViewModel newInstance(DeliveryCityInteractor interactor) {
    return new DeliveryCityViewModel(interactor);
  }
}
