/*
 * Factory behind the CaptchaRepository binding. get() resolves a CaptchaNetworkClient from
 * networkClientProvider and passes it to the static provideCaptchaRepository, which calls the
 * module's provideCaptchaRepository and throws NullPointerException on a null result.
 */
package com.torvatec.data.feature.captcha.di;

import com.torvatec.data.feature.captcha.datasource.CaptchaNetworkClient;
import com.torvatec.domain.feature.captcha.repository.CaptchaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CaptchaModule_ProvideCaptchaRepositoryFactory implements Factory<CaptchaRepository> {
  private final CaptchaModule module;

  private final Provider<CaptchaNetworkClient> networkClientProvider;

  public CaptchaModule_ProvideCaptchaRepositoryFactory(CaptchaModule module, Provider<CaptchaNetworkClient> networkClientProvider) {
    this.module = module;
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public CaptchaRepository get() {
    // The client is resolved before the repository is made, so a failure while building the
    // Retrofit proxy surfaces from this get().
    return provideCaptchaRepository(module, networkClientProvider.get());
  }

  public static CaptchaModule_ProvideCaptchaRepositoryFactory create(CaptchaModule module, Provider<CaptchaNetworkClient> networkClientProvider) {
    return new CaptchaModule_ProvideCaptchaRepositoryFactory(module, networkClientProvider);
  }

  /**
   * Callable directly with an existing client, bypassing the providers.
   */
  public static CaptchaRepository provideCaptchaRepository(CaptchaModule instance, CaptchaNetworkClient networkClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideCaptchaRepository(networkClient));
  }
}
