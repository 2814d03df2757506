/*
 * Builds ConfirmCodeViewModel instances for Dagger from four providers: auth, profile, coupon and
 * snackbar host. The constructor only stores them. Each get() pulls one value from every provider
 * and hands all four to newInstance, which calls the view model constructor. create is a static
 * equivalent of the constructor, and newInstance can be used on its own when all four dependencies
 * are already available.
 */
package com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel;

import com.torvatec.domain.feature.auth.interactor.AuthInteractor;
import com.torvatec.domain.feature.coupon.interactor.CouponInteractor;
import com.torvatec.domain.feature.profile.interactor.ProfileInteractor;
import com.torvatec.mhand.presentation.feature.snackbar.host.SnackbarItemHost;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmCodeViewModel_Factory implements Factory<ConfirmCodeViewModel> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<ProfileInteractor> profileInteractorProvider;

  private final Provider<CouponInteractor> couponInteractorProvider;

  private final Provider<SnackbarItemHost> snackbarItemHostProvider;

  public ConfirmCodeViewModel_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CouponInteractor> couponInteractorProvider,
      Provider<SnackbarItemHost> snackbarItemHostProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.couponInteractorProvider = couponInteractorProvider;
    this.snackbarItemHostProvider = snackbarItemHostProvider;
  }

  @Override
  public ConfirmCodeViewModel get() {
    // Every call reads all four providers again and builds a separate ConfirmCodeViewModel. The
    // factory caches none of the provided values.
    return newInstance(authInteractorProvider.get(), profileInteractorProvider.get(), couponInteractorProvider.get(), snackbarItemHostProvider.get());
  }

  public static ConfirmCodeViewModel_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<ProfileInteractor> profileInteractorProvider,
      Provider<CouponInteractor> couponInteractorProvider,
      Provider<SnackbarItemHost> snackbarItemHostProvider) {
    return new ConfirmCodeViewModel_Factory(authInteractorProvider, profileInteractorProvider, couponInteractorProvider, snackbarItemHostProvider);
  }

  public static ConfirmCodeViewModel newInstance(AuthInteractor authInteractor,
      ProfileInteractor profileInteractor, CouponInteractor couponInteractor,
      SnackbarItemHost snackbarItemHost) {
    // The arguments go straight to the constructor. No null check is made here, unlike the module
    // factories, which wrap their result in Preconditions.
    return new ConfirmCodeViewModel(authInteractor, profileInteractor, couponInteractor, snackbarItemHost);
  }
}
