/*
 * Creates AddressViewModel objects for injection. The constructor or create stores an
 * AddressInteractor provider. get fetches an interactor from that provider and passes it to
 * newInstance, which calls the AddressViewModel constructor. newInstance can also be used directly
 * when an interactor is already available.
 */
package com.torvatec.mhand.presentation.feature.address.viewmodel;

import com.torvatec.domain.feature.address.interactor.AddressInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressViewModel_Factory implements Factory<AddressViewModel> {
  private final Provider<AddressInteractor> addressInteractorProvider;

  public AddressViewModel_Factory(Provider<AddressInteractor> addressInteractorProvider) {
    this.addressInteractorProvider = addressInteractorProvider;
  }

  @Override
  public AddressViewModel get() {
    return newInstance(addressInteractorProvider.get());
  }

  public static AddressViewModel_Factory create(
      Provider<AddressInteractor> addressInteractorProvider) {
    return new AddressViewModel_Factory(addressInteractorProvider);
  }

  public static AddressViewModel newInstance(AddressInteractor addressInteractor) {
    return new AddressViewModel(addressInteractor);
  }
}
