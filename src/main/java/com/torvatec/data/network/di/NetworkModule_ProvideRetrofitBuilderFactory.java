/*
 * Supplies a Retrofit.Builder to Dagger: get() takes an OkHttpClient from okHttpClientProvider
 * only when it is called and hands it to the module's provideRetrofitBuilder. The static create
 * and provideRetrofitBuilder let other generated code build this factory or call the module
 * directly.
 */
package com.torvatec.data.network.di;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the Retrofit builder on the shared client and the Gson converter.
 */
public final class NetworkModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitBuilderFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitBuilderFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitBuilderFactory(module, okHttpClientProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(NetworkModule module, OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws if the module returns null, so no null builder is injected.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitBuilder(okHttpClient));
  }
}
