/*
 * Creates CouponViewModel objects for Dagger. The factory keeps a Provider for the coupon
 * interactor. Each get() takes a value from that provider and passes it to newInstance, which
 * calls the constructor.
 */
package com.torvatec.mhand.presentation.feature.coupon.viewmodel;

import com.torvatec.domain.feature.coupon.interactor.CouponInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponViewModel_Factory implements Factory<CouponViewModel> {
  private final Provider<CouponInteractor> couponInteractorProvider;

  public CouponViewModel_Factory(Provider<CouponInteractor> couponInteractorProvider) {
    this.couponInteractorProvider = couponInteractorProvider;
  }

  @Override
  public CouponViewModel get() {
    // The provider is asked again on every call, so whether two view models share one interactor
    // depends on that provider's scope.
    return newInstance(couponInteractorProvider.get());
  }

  public static CouponViewModel_Factory create(
      Provider<CouponInteractor> couponInteractorProvider) {
    return new CouponViewModel_Factory(couponInteractorProvider);
  }

  public static CouponViewModel newInstance(CouponInteractor couponInteractor) {
    return new CouponViewModel(couponInteractor);
  }
}
