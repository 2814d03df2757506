/*
 * Supplies CouponInteractor values by feeding a CouponRepository from its provider into
 * DomainModule.provideCouponInteractor and refusing a null result.
 */
package com.torvatec.mhand.di;

import com.torvatec.domain.feature.coupon.interactor.CouponInteractor;
import com.torvatec.domain.feature.coupon.repository.CouponRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideCouponInteractorFactory implements Factory<CouponInteractor> {
  private final DomainModule module;

  private final Provider<CouponRepository> couponRepositoryProvider;

  /**
   * Both arguments are stored as is, with no null check; a null shows up only when get()
   * dereferences it.
   */
  public DomainModule_ProvideCouponInteractorFactory(DomainModule module,
      Provider<CouponRepository> couponRepositoryProvider) {
    this.module = module;
    this.couponRepositoryProvider = couponRepositoryProvider;
  }

  @Override
  public CouponInteractor get() {
    // Each call goes to the provider and then the module again. This class stores no interactor,
    // so any reuse depends on code outside it.
    return provideCouponInteractor(module, couponRepositoryProvider.get());
  }

  public static DomainModule_ProvideCouponInteractorFactory create(DomainModule module,
      Provider<CouponRepository> couponRepositoryProvider) {
    return new DomainModule_ProvideCouponInteractorFactory(module, couponRepositoryProvider);
  }

  public static CouponInteractor provideCouponInteractor(DomainModule module,
      CouponRepository couponRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideCouponInteractor(couponRepository));
  }
}
