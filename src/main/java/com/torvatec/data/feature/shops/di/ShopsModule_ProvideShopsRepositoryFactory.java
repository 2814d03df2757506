/*
 * Dagger factory for the shops repository, built from the shops network client and the cache
 * store. Each get() resolves both from their providers, client first, and passes them with the
 * module to provideShopsRepository. The null check in that method turns a null from the module
 * into an exception.
 */
package com.torvatec.data.feature.shops.di;

import com.torvatec.data.feature.shops.datasource.ShopsNetworkClient;
import com.torvatec.data.storage.cache.CacheStore;
import com.torvatec.domain.feature.shops.repository.ShopsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing is cached here: each get() calls the module again; the component's DoubleCheck keeps
 * the one @Singleton instance.
 */
public final class ShopsModule_ProvideShopsRepositoryFactory implements Factory<ShopsRepository> {
  private final ShopsModule module;

  private final Provider<ShopsNetworkClient> networkClientProvider;

  private final Provider<CacheStore> cacheStoreProvider;

  /**
   * Only stores the module and the two providers, so no dependency is created until get().
   */
  public ShopsModule_ProvideShopsRepositoryFactory(ShopsModule module,
      Provider<ShopsNetworkClient> networkClientProvider,
      Provider<CacheStore> cacheStoreProvider) {
    this.module = module;
    this.networkClientProvider = networkClientProvider;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  @Override
  public ShopsRepository get() {
    // Arguments follow the module method's order: network client, then cache store.
    return provideShopsRepository(module, networkClientProvider.get(), cacheStoreProvider.get());
  }

  public static ShopsModule_ProvideShopsRepositoryFactory create(ShopsModule module,
      Provider<ShopsNetworkClient> networkClientProvider,
      Provider<CacheStore> cacheStoreProvider) {
    return new ShopsModule_ProvideShopsRepositoryFactory(module, networkClientProvider, cacheStoreProvider);
  }

  public static ShopsRepository provideShopsRepository(ShopsModule instance,
      ShopsNetworkClient networkClient,
      CacheStore cacheStore) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideShopsRepository(networkClient, cacheStore));
  }
}
