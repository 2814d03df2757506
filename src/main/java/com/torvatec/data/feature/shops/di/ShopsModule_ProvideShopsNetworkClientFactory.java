/*
 * Dagger factory for the module's Retrofit-based shops client. get() resolves Retrofit from its
 * provider and passes it with the module to the static provide method, which rejects a null
 * result.
 */
package com.torvatec.data.feature.shops.di;

import com.torvatec.data.feature.shops.datasource.ShopsNetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Nothing is cached here: each get() calls the module again; the component's DoubleCheck keeps
 * the one @Singleton instance.
 */
public final class ShopsModule_ProvideShopsNetworkClientFactory implements Factory<ShopsNetworkClient> {
  private final ShopsModule module;

  /**
   * Stored unresolved, so a Retrofit is requested from it on every get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public ShopsModule_ProvideShopsNetworkClientFactory(ShopsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShopsNetworkClient get() {
    return provideShopsNetworkClient(module, retrofitProvider.get());
  }

  /**
   * Static wrapper around the constructor, adding no checks or caching.
   */
  public static ShopsModule_ProvideShopsNetworkClientFactory create(ShopsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ShopsModule_ProvideShopsNetworkClientFactory(module, retrofitProvider);
  }

  public static ShopsNetworkClient provideShopsNetworkClient(ShopsModule instance,
      Retrofit retrofit) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideShopsNetworkClient(retrofit));
  }
}
