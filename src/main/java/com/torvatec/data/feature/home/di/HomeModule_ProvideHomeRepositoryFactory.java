/*
 * Dagger factory that builds HomeRepository from a HomeNetworkClient and a CacheStore through
 * HomeModule.provideHomeRepository. get() resolves the network client, then the cache store, and
 * passes both to the static provideHomeRepository. The component can also call that static method
 * with instances it already holds. create() only wraps the module and providers.
 */
package com.torvatec.data.feature.home.di;

import com.torvatec.data.feature.home.datasource.HomeNetworkClient;
import com.torvatec.data.storage.cache.CacheStore;
import com.torvatec.domain.feature.home.repository.HomeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing is cached here: each get() calls the module again; the component's DoubleCheck keeps
 * the one @Singleton instance.
 */
public final class HomeModule_ProvideHomeRepositoryFactory implements Factory<HomeRepository> {
  private final HomeModule module;

  /**
   * Both dependencies are kept as Providers, so constructing the factory resolves neither, and
   * every get() asks them again.
   */
  private final Provider<HomeNetworkClient> networkClientProvider;

  private final Provider<CacheStore> cacheStoreProvider;

  public HomeModule_ProvideHomeRepositoryFactory(HomeModule module,
      Provider<HomeNetworkClient> networkClientProvider,
      Provider<CacheStore> cacheStoreProvider) {
    this.module = module;
    this.networkClientProvider = networkClientProvider;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  @Override
  public HomeRepository get() {
    // The argument order must match the module method: the network client, then the cache store.
    return provideHomeRepository(module, networkClientProvider.get(), cacheStoreProvider.get());
  }

  public static HomeModule_ProvideHomeRepositoryFactory create(HomeModule module,
      Provider<HomeNetworkClient> networkClientProvider,
      Provider<CacheStore> cacheStoreProvider) {
    return new HomeModule_ProvideHomeRepositoryFactory(module, networkClientProvider, cacheStoreProvider);
  }

  public static HomeRepository provideHomeRepository(HomeModule instance,
      HomeNetworkClient networkClient,
      CacheStore cacheStore) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeRepository(networkClient, cacheStore));
  }
}
