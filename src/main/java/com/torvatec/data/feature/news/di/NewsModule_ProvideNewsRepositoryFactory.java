/*
 * Dagger factory that builds NewsRepository from a NewsNetworkClient and a CacheStore through
 * NewsModule.provideNewsRepository. get() resolves the network client first, then the cache store,
 * and passes both to the static provideNewsRepository. The component can also call that static
 * method with ready instances. create() only wraps the module and providers.
 */
package com.torvatec.data.feature.news.di;

import com.torvatec.data.feature.news.datasource.NewsNetworkClient;
import com.torvatec.data.storage.cache.CacheStore;
import com.torvatec.domain.feature.news.repository.NewsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing is cached here: each get() calls the module again; the component's DoubleCheck keeps
 * the one @Singleton instance.
 */
public final class NewsModule_ProvideNewsRepositoryFactory implements Factory<NewsRepository> {
  private final NewsModule module;

  /**
   * Both dependencies sit behind Providers, so none is built when the factory is made, and each
   * get() resolves them afresh.
   */
  private final Provider<NewsNetworkClient> networkClientProvider;

  private final Provider<CacheStore> cacheStoreProvider;

  public NewsModule_ProvideNewsRepositoryFactory(NewsModule module,
      Provider<NewsNetworkClient> networkClientProvider,
      Provider<CacheStore> cacheStoreProvider) {
    this.module = module;
    this.networkClientProvider = networkClientProvider;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  @Override
  public NewsRepository get() {
    // The argument order follows the module method: the network client, then the cache store.
    return provideNewsRepository(module, networkClientProvider.get(), cacheStoreProvider.get());
  }

  public static NewsModule_ProvideNewsRepositoryFactory create(NewsModule module,
      Provider<NewsNetworkClient> networkClientProvider,
      Provider<CacheStore> cacheStoreProvider) {
    return new NewsModule_ProvideNewsRepositoryFactory(module, networkClientProvider, cacheStoreProvider);
  }

  public static NewsRepository provideNewsRepository(NewsModule instance,
      NewsNetworkClient networkClient,
      CacheStore cacheStore) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsRepository(networkClient, cacheStore));
  }
}
