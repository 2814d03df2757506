/*
 * Dagger factory that builds HeaderRepository from a HeaderNetworkClient and a CacheStore through
 * HeaderModule.provideHeaderRepository. get() resolves the network client first, then the cache
 * store, and hands both to the static provideHeaderRepository. The component can also call that
 * static method with ready instances. create() only wraps the module and providers.
 */
package com.torvatec.data.feature.header.di;

import com.torvatec.data.feature.header.datasource.HeaderNetworkClient;
import com.torvatec.data.storage.cache.CacheStore;
import com.torvatec.domain.feature.header.repository.HeaderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing is cached here: each get() calls the module again; the component's DoubleCheck keeps
 * the one @Singleton instance.
 */
public final class HeaderModule_ProvideHeaderRepositoryFactory implements Factory<HeaderRepository> {
  private final HeaderModule module;

  /**
   * Both dependencies are stored as Providers, so neither is built when the factory is
   * constructed, and each get() asks them again.
   */
  private final Provider<HeaderNetworkClient> networkClientProvider;

  private final Provider<CacheStore> cacheStoreProvider;

  public HeaderModule_ProvideHeaderRepositoryFactory(HeaderModule module,
      Provider<HeaderNetworkClient> networkClientProvider,
      Provider<CacheStore> cacheStoreProvider) {
    this.module = module;
    this.networkClientProvider = networkClientProvider;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  @Override
  public HeaderRepository get() {
    // The argument order follows the module method: the network client, then the cache store.
    return provideHeaderRepository(module, networkClientProvider.get(), cacheStoreProvider.get());
  }

  public static HeaderModule_ProvideHeaderRepositoryFactory create(HeaderModule module,
      Provider<HeaderNetworkClient> networkClientProvider,
      Provider<CacheStore> cacheStoreProvider) {
    return new HeaderModule_ProvideHeaderRepositoryFactory(module, networkClientProvider, cacheStoreProvider);
  }

  public static HeaderRepository provideHeaderRepository(HeaderModule instance,
      HeaderNetworkClient networkClient,
      CacheStore cacheStore) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHeaderRepository(networkClient, cacheStore));
  }
}
