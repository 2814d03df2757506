/*
 * Builds CaptchaViewModel instances for Dagger: the factory holds a CaptchaInteractor provider,
 * and every get() takes an interactor from it and passes it to newInstance, which invokes the
 * constructor.
 */
package com.torvatec.mhand.ui.screens.captcha.vm;

import com.torvatec.domain.interactor.CaptchaInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptchaViewModel_Factory implements Factory<CaptchaViewModel> {
  private final Provider<CaptchaInteractor> captchaInteractorProvider;

  public CaptchaViewModel_Factory(Provider<CaptchaInteractor> captchaInteractorProvider) {
    this.captchaInteractorProvider = captchaInteractorProvider;
  }

  @Override
  public CaptchaViewModel get() {
    // Each call yields a separate view model and asks the provider for a CaptchaInteractor again.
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
