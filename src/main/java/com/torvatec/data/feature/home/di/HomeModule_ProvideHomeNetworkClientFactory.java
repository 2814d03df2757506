/*
 * Dagger factory that hands the Retrofit instance from retrofitProvider to
 * HomeModule.provideHomeNetworkClient and returns the resulting HomeNetworkClient. get() routes
 * through the static provideHomeNetworkClient, which also serves callers that already hold a
 * Retrofit. create() simply wraps the module and provider.
 */
package com.torvatec.data.feature.home.di;

import com.torvatec.data.feature.home.datasource.HomeNetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Nothing is cached here: each get() calls the module again; the component's DoubleCheck keeps
 * the one @Singleton instance.
 */
public final class HomeModule_ProvideHomeNetworkClientFactory implements Factory<HomeNetworkClient> {
  private final HomeModule module;

  /**
   * This is a Provider rather than a Retrofit, so Retrofit is resolved only once get() is called.
   */
  private final Provider<Retrofit> retrofitProvider;

  public HomeModule_ProvideHomeNetworkClientFactory(HomeModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeNetworkClient get() {
    return provideHomeNetworkClient(module, retrofitProvider.get());
  }

  public static HomeModule_ProvideHomeNetworkClientFactory create(HomeModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HomeModule_ProvideHomeNetworkClientFactory(module, retrofitProvider);
  }

  public static HomeNetworkClient provideHomeNetworkClient(HomeModule instance,
      Retrofit retrofit) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeNetworkClient(retrofit));
  }
}
