/*
 * Dagger factory that turns the Retrofit instance from retrofitProvider into a HeaderNetworkClient
 * by calling HeaderModule.provideHeaderNetworkClient. get() goes through the static
 * provideHeaderNetworkClient, which the component can also call directly with a ready Retrofit.
 * create() only wraps the module and provider in a new factory.
 */
package com.torvatec.data.feature.header.di;

import com.torvatec.data.feature.header.datasource.HeaderNetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Nothing is cached here: each get() calls the module again; the component's DoubleCheck keeps
 * the one @Singleton instance.
 */
public final class HeaderModule_ProvideHeaderNetworkClientFactory implements Factory<HeaderNetworkClient> {
  private final HeaderModule module;

  /**
   * Held as a Provider, so Retrofit is resolved only when get() runs and not when the factory is
   * built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public HeaderModule_ProvideHeaderNetworkClientFactory(HeaderModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HeaderNetworkClient get() {
    return provideHeaderNetworkClient(module, retrofitProvider.get());
  }

  public static HeaderModule_ProvideHeaderNetworkClientFactory create(HeaderModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HeaderModule_ProvideHeaderNetworkClientFactory(module, retrofitProvider);
  }

  public static HeaderNetworkClient provideHeaderNetworkClient(HeaderModule instance,
      Retrofit retrofit) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHeaderNetworkClient(retrofit));
  }
}
