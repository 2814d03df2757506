/*
 * Creates HomeViewModel objects for Dagger from five interactor providers: home, onboarding,
 * coupon, product and auth. The constructor or create() stores the providers. get() resolves all
 * five and passes them to newInstance, which calls the view model's constructor. newInstance can
 * also be called directly with interactors that are already built.
 */
package com.torvatec.mhand.presentation.feature.home.viewmodel;

import com.torvatec.domain.feature.auth.interactor.AuthInteractor;
import com.torvatec.domain.feature.coupon.interactor.CouponInteractor;
import com.torvatec.domain.feature.home.interactor.HomeInteractor;
import com.torvatec.domain.feature.onboarding.interactor.OnboardingInteractor;
import com.torvatec.domain.feature.product.interactor.ProductInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Each field holds a Provider rather than an interactor. Dependencies are looked up on every
   * get() call, and their scoping depends on whoever supplies the providers.
   */
  private final Provider<HomeInteractor> homeInteractorProvider;

  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  private final Provider<CouponInteractor> couponInteractorProvider;

  private final Provider<ProductInteractor> productInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  public HomeViewModel_Factory(Provider<HomeInteractor> homeInteractorProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<CouponInteractor> couponInteractorProvider,
      Provider<ProductInteractor> productInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.homeInteractorProvider = homeInteractorProvider;
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.couponInteractorProvider = couponInteractorProvider;
    this.productInteractorProvider = productInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public HomeViewModel get() {
    // The providers are asked in argument order: home, onboarding, coupon, product, auth. A
    // failure in any one of them stops creation before the constructor runs.
    return newInstance(homeInteractorProvider.get(), onboardingInteractorProvider.get(), couponInteractorProvider.get(), productInteractorProvider.get(), authInteractorProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<HomeInteractor> homeInteractorProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<CouponInteractor> couponInteractorProvider,
      Provider<ProductInteractor> productInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    // The argument order here and in the constructor must match the field list. All five types are
    // distinct, so a swapped argument fails to compile.
    return new HomeViewModel_Factory(homeInteractorProvider, onboardingInteractorProvider, couponInteractorProvider, productInteractorProvider, authInteractorProvider);
  }

  public static HomeViewModel newInstance(HomeInteractor homeInteractor,
      OnboardingInteractor onboardingInteractor, CouponInteractor couponInteractor,
      ProductInteractor productInteractor, AuthInteractor authInteractor) {
    return new HomeViewModel(homeInteractor, onboardingInteractor, couponInteractor, productInteractor, authInteractor);
  }
}
