/*
 * Dagger factory for the splash repository binding, whose only dependency is the splash network
 * client. Each get() resolves that client from its provider and passes it with the module to
 * provideSplashRepository. A null result from the module surfaces as a NullPointerException from
 * checkNotNullFromProvides.
 */
package com.torvatec.data.feature.splash.di;

import com.torvatec.data.feature.splash.datasource.SplashNetworkClient;
import com.torvatec.domain.feature.splash.SplashRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing is cached here: each get() calls the module again; the component's DoubleCheck keeps
 * the one @Singleton instance.
 */
public final class SplashModule_ProvideSplashRepositoryFactory implements Factory<SplashRepository> {
  private final SplashModule module;

  /**
   * Held as a Provider and not an instance, so no client is obtained until get().
   */
  private final Provider<SplashNetworkClient> networkClientProvider;

  public SplashModule_ProvideSplashRepositoryFactory(SplashModule module,
      Provider<SplashNetworkClient> networkClientProvider) {
    this.module = module;
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public SplashRepository get() {
    return provideSplashRepository(module, networkClientProvider.get());
  }

  public static SplashModule_ProvideSplashRepositoryFactory create(SplashModule module,
      Provider<SplashNetworkClient> networkClientProvider) {
    return new SplashModule_ProvideSplashRepositoryFactory(module, networkClientProvider);
  }

  public static SplashRepository provideSplashRepository(SplashModule instance,
      SplashNetworkClient networkClient) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSplashRepository(networkClient));
  }
}
