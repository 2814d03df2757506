/*
 * Creates OtherViewModel objects for Dagger from three dependencies, an OnboardingInteractor, an
 * AppSettingsInteractor and a CouponInteractor, each obtained through its own Provider held in a
 * final field. The get method resolves all three and hands them to the static newInstance, the
 * single place the constructor is called. The static create builds a factory from the three
 * providers.
 */
package com.torvatec.mhand.presentation.feature.navigation.bottombar.viewmodel;

import com.torvatec.domain.feature.coupon.interactor.CouponInteractor;
import com.torvatec.domain.feature.onboarding.interactor.OnboardingInteractor;
import com.torvatec.domain.feature.settings.interactor.AppSettingsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherViewModel_Factory implements Factory<OtherViewModel> {
  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<CouponInteractor> couponInteractorProvider;

  public OtherViewModel_Factory(Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<CouponInteractor> couponInteractorProvider) {
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.couponInteractorProvider = couponInteractorProvider;
  }

  @Override
  public OtherViewModel get() {
    // Resolves onboarding, settings and coupon in that order on every call, matching the
    // constructor's parameters; whether the same interactor objects are reused is up to each
    // provider.
    return newInstance(onboardingInteractorProvider.get(), appSettingsInteractorProvider.get(), couponInteractorProvider.get());
  }

  public static OtherViewModel_Factory create(
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<CouponInteractor> couponInteractorProvider) {
    return new OtherViewModel_Factory(onboardingInteractorProvider, appSettingsInteractorProvider, couponInteractorProvider);
  }

  public static OtherViewModel newInstance(OnboardingInteractor onboardingInteractor,
      AppSettingsInteractor appSettingsInteractor, CouponInteractor couponInteractor) {
    return new OtherViewModel(onboardingInteractor, appSettingsInteractor, couponInteractor);
  }
}
