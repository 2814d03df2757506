/*
 * Factory behind the CaptchaNetworkClient binding. get() resolves a Retrofit on each call and
 * passes it to the static provideCaptchaNetworkClient, which runs the module method and throws
 * NullPointerException if that returns null.
 */
package com.torvatec.data.feature.captcha.di;

import com.torvatec.data.feature.captcha.datasource.CaptchaNetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import retrofit2.Retrofit;

public final class CaptchaModule_ProvideCaptchaNetworkClientFactory implements Factory<CaptchaNetworkClient> {
  private final CaptchaModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CaptchaModule_ProvideCaptchaNetworkClientFactory(CaptchaModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CaptchaNetworkClient get() {
    // Each call asks the module again; reuse of a single instance comes from the @Singleton scope
    // the component applies, not from this class.
    return provideCaptchaNetworkClient(module, retrofitProvider.get());
  }

  public static CaptchaModule_ProvideCaptchaNetworkClientFactory create(CaptchaModule module, Provider<Retrofit> retrofitProvider) {
    return new CaptchaModule_ProvideCaptchaNetworkClientFactory(module, retrofitProvider);
  }

  public static CaptchaNetworkClient provideCaptchaNetworkClient(CaptchaModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCaptchaNetworkClient(retrofit));
  }
}
