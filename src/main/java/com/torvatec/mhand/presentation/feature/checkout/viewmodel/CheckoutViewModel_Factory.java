/*
 * Builds CheckoutViewModel instances from providers of the checkout interactor, the address
 * interactor and the snackbar host. get() resolves the three providers in constructor order and
 * passes the results to newInstance(), the only place the constructor is called. create() is a
 * static shortcut to this factory's constructor.
 */
package com.torvatec.mhand.presentation.feature.checkout.viewmodel;

import com.torvatec.domain.feature.address.interactor.AddressInteractor;
import com.torvatec.domain.feature.checkout.interactor.CheckoutInteractor;
import com.torvatec.mhand.presentation.feature.snackbar.host.SnackbarItemHost;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModel> {
  private final Provider<CheckoutInteractor> checkoutInteractorProvider;

  private final Provider<AddressInteractor> addressInteractorProvider;

  private final Provider<SnackbarItemHost> snackbarItemHostProvider;

  /**
   * Takes the providers without resolving them, so dependencies are created lazily, and again on
   * every get() if their bindings are unscoped.
   */
  public CheckoutViewModel_Factory(Provider<CheckoutInteractor> checkoutInteractorProvider,
      Provider<AddressInteractor> addressInteractorProvider,
      Provider<SnackbarItemHost> snackbarItemHostProvider) {
    this.checkoutInteractorProvider = checkoutInteractorProvider;
    this.addressInteractorProvider = addressInteractorProvider;
    this.snackbarItemHostProvider = snackbarItemHostProvider;
  }

  @Override
  public CheckoutViewModel get() {
    return newInstance(checkoutInteractorProvider.get(), addressInteractorProvider.get(), snackbarItemHostProvider.get());
  }

  public static CheckoutViewModel_Factory create(
      Provider<CheckoutInteractor> checkoutInteractorProvider,
      Provider<AddressInteractor> addressInteractorProvider,
      Provider<SnackbarItemHost> snackbarItemHostProvider) {
    return new CheckoutViewModel_Factory(checkoutInteractorProvider, addressInteractorProvider, snackbarItemHostProvider);
  }

  public static CheckoutViewModel newInstance(CheckoutInteractor checkoutInteractor,
      AddressInteractor addressInteractor, SnackbarItemHost snackbarItemHost) {
    // The snackbar host is the third argument. Reordering parameters here requires the same change
    // in get() and in the CheckoutViewModel constructor.
    return new CheckoutViewModel(checkoutInteractor, addressInteractor, snackbarItemHost);
  }
}
