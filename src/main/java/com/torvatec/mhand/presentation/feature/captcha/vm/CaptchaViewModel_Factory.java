/*
 * Supplies CaptchaViewModel instances to Dagger. The factory keeps a CaptchaInteractor provider,
 * and get asks it for an interactor on each call. It then builds the view model through
 * newInstance.
 */
package com.torvatec.mhand.presentation.feature.captcha.vm;

import com.torvatec.domain.feature.captcha.CaptchaInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptchaViewModel_Factory implements Factory<CaptchaViewModel> {
  private final Provider<CaptchaInteractor> captchaInteractorProvider;

  public CaptchaViewModel_Factory(Provider<CaptchaInteractor> captchaInteractorProvider) {
    this.captchaInteractorProvider = captchaInteractorProvider;
  }

  @Override
  public CaptchaViewModel get() {
    // No instance is cached here, so two get calls produce two separate view models.
    return newInstance(captchaInteractorProvider.get());
  }

  public static CaptchaViewModel_Factory create(
      Provider<CaptchaInteractor> captchaInteractorProvider) {
    return new CaptchaViewModel_Factory(captchaInteractorProvider);
  }

  public static CaptchaViewModel newInstance(CaptchaInteractor captchaInteractor) {
    return new CaptchaViewModel(captchaInteractor);
  }
}
