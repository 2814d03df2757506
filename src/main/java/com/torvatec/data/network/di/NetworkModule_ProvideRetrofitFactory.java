/*
 * Supplies the Retrofit instance: get() takes a Retrofit.Builder from builderProvider when it is
 * called and passes it to the module's provideRetrofit. The static create and provideRetrofit let
 * generated code build the factory, or call the module without a provider.
 */
package com.torvatec.data.network.di;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the Retrofit instance from the shared builder; the endpoints name absolute URLs.
 */
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, builderProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module, Provider<Retrofit.Builder> builderProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, builderProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule module, Retrofit.Builder builder) {
    // A null result from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofit(builder));
  }
}
