/*
 * Dagger factory for the module's SplashNetworkClient binding. get() resolves a Retrofit from its
 * provider and hands it with the module to provideSplashNetworkClient, whose null check makes a
 * null client fail here.
 */
package com.torvatec.data.feature.splash.di;

import com.torvatec.data.feature.splash.datasource.SplashNetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Nothing is cached here: each get() calls the module again; the component's DoubleCheck keeps
 * the one @Singleton instance.
 */
public final class SplashModule_ProvideSplashNetworkClientFactory implements Factory<SplashNetworkClient> {
  private final SplashModule module;

  /**
   * Kept unresolved, so a Retrofit is requested from it each time get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public SplashModule_ProvideSplashNetworkClientFactory(SplashModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SplashNetworkClient get() {
    return provideSplashNetworkClient(module, retrofitProvider.get());
  }

  /**
   * Static wrapper around the constructor, adding no checks or caching.
   */
  public static SplashModule_ProvideSplashNetworkClientFactory create(SplashModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SplashModule_ProvideSplashNetworkClientFactory(module, retrofitProvider);
  }

  public static SplashNetworkClient provideSplashNetworkClient(SplashModule instance,
      Retrofit retrofit) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSplashNetworkClient(retrofit));
  }
}
