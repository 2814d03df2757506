/*
 * Dagger factory that gives NewsModule.provideNewsNetworkClient the Retrofit instance from
 * retrofitProvider and returns the NewsNetworkClient it builds. get() delegates to the static
 * provideNewsNetworkClient, which a caller that already holds a Retrofit can use directly.
 * create() just wraps the module and provider in a new factory.
 */
package com.torvatec.data.feature.news.di;

import com.torvatec.data.feature.news.datasource.NewsNetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Nothing is cached here: each get() calls the module again; the component's DoubleCheck keeps
 * the one @Singleton instance.
 */
public final class NewsModule_ProvideNewsNetworkClientFactory implements Factory<NewsNetworkClient> {
  private final NewsModule module;

  /**
   * Stored as a Provider, so building the factory does not resolve Retrofit; that happens inside
   * each get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public NewsModule_ProvideNewsNetworkClientFactory(NewsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewsNetworkClient get() {
    return provideNewsNetworkClient(module, retrofitProvider.get());
  }

  public static NewsModule_ProvideNewsNetworkClientFactory create(NewsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NewsModule_ProvideNewsNetworkClientFactory(module, retrofitProvider);
  }

  public static NewsNetworkClient provideNewsNetworkClient(NewsModule instance,
      Retrofit retrofit) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsNetworkClient(retrofit));
  }
}
