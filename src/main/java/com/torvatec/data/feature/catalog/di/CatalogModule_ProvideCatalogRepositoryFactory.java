/*
 * Supplies a CatalogRepository to Dagger by passing a CatalogApi and a CacheStore to the module's
 * provideCatalogRepository. The constructor and create() only hold the module and the two
 * providers. The API and the cache are taken from those providers each time get() runs, the API
 * first.
 */
package com.torvatec.data.feature.catalog.di;

import com.torvatec.data.feature.catalog.datasource.CatalogApi;
import com.torvatec.data.storage.cache.CacheStore;
import com.torvatec.domain.feature.catalog.repository.CatalogRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogModule_ProvideCatalogRepositoryFactory implements Factory<CatalogRepository> {
  private final CatalogModule module;

  private final Provider<CatalogApi> catalogApiProvider;

  private final Provider<CacheStore> cacheStoreProvider;

  public CatalogModule_ProvideCatalogRepositoryFactory(CatalogModule module,
      Provider<CatalogApi> catalogApiProvider,
      Provider<CacheStore> cacheStoreProvider) {
    this.module = module;
    this.catalogApiProvider = catalogApiProvider;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  @Override
  public CatalogRepository get() {
    return provideCatalogRepository(module, catalogApiProvider.get(), cacheStoreProvider.get());
  }

  public static CatalogModule_ProvideCatalogRepositoryFactory create(CatalogModule module,
      Provider<CatalogApi> catalogApiProvider,
      Provider<CacheStore> cacheStoreProvider) {
    return new CatalogModule_ProvideCatalogRepositoryFactory(module, catalogApiProvider, cacheStoreProvider);
  }

  public static CatalogRepository provideCatalogRepository(CatalogModule module,
      CatalogApi catalogApi,
      CacheStore cacheStore) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException here, so a
    // null never reaches the caller of get().
    return Preconditions.checkNotNullFromProvides(module.provideCatalogRepository(catalogApi, cacheStore));
  }
}
