/*
 * Supplies CaptchaInteractor instances: get() asks the CaptchaRepository provider for a
 * repository, then the static provideCaptchaInteractor forwards it to DomainModule and checks the
 * result for null.
 */
package com.torvatec.mhand.di;

import com.torvatec.domain.feature.captcha.CaptchaInteractor;
import com.torvatec.domain.feature.captcha.repository.CaptchaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideCaptchaInteractorFactory implements Factory<CaptchaInteractor> {
  private final DomainModule module;

  private final Provider<CaptchaRepository> captchaRepositoryProvider;

  public DomainModule_ProvideCaptchaInteractorFactory(DomainModule module,
      Provider<CaptchaRepository> captchaRepositoryProvider) {
    this.module = module;
    this.captchaRepositoryProvider = captchaRepositoryProvider;
  }

  @Override
  public CaptchaInteractor get() {
    // The provider is consulted on every call, so the provider's own behaviour decides whether the
    // same repository is reused across interactors.
    return provideCaptchaInteractor(module, captchaRepositoryProvider.get());
  }

  /**
   * Returns a new factory holding the same two references the constructor sets; nothing is
   * resolved yet.
   */
  public static DomainModule_ProvideCaptchaInteractorFactory create(DomainModule module,
      Provider<CaptchaRepository> captchaRepositoryProvider) {
    return new DomainModule_ProvideCaptchaInteractorFactory(module, captchaRepositoryProvider);
  }

  public static CaptchaInteractor provideCaptchaInteractor(DomainModule module,
      CaptchaRepository captchaRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideCaptchaInteractor(captchaRepository));
  }
}
