/*
 * Dagger factory that supplies ProductRepository by passing ProductApi, ProductsDao,
 * AuthRepository and CacheStore to ProductModule.provideProductRepository, which wraps them in a
 * ProductRepositoryImpl. get() resolves the four providers in that order on every call and caches
 * nothing. The static provideProductRepository does the same work with ready instances, and
 * create() only wraps the module and providers.
 */
package com.torvatec.data.feature.product.di;

import com.torvatec.data.feature.product.datasource.ProductApi;
import com.torvatec.data.storage.cache.CacheStore;
import com.torvatec.data.storage.room.dao.ProductsDao;
import com.torvatec.domain.feature.auth.repository.AuthRepository;
import com.torvatec.domain.feature.product.repository.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductModule_ProvideProductRepositoryFactory implements Factory<ProductRepository> {
  private final ProductModule module;

  /**
   * Dependencies are held as Providers, so none is built until get() runs.
   */
  private final Provider<ProductApi> apiProvider;

  private final Provider<ProductsDao> productsDaoProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<CacheStore> cacheStoreProvider;

  public ProductModule_ProvideProductRepositoryFactory(ProductModule module,
      Provider<ProductApi> apiProvider,
      Provider<ProductsDao> productsDaoProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CacheStore> cacheStoreProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.productsDaoProvider = productsDaoProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  @Override
  public ProductRepository get() {
    // The argument order must match provideProductRepository: api, productsDao, authRepository,
    // cacheStore.
    return provideProductRepository(module, apiProvider.get(), productsDaoProvider.get(), authRepositoryProvider.get(), cacheStoreProvider.get());
  }

  public static ProductModule_ProvideProductRepositoryFactory create(ProductModule module,
      Provider<ProductApi> apiProvider,
      Provider<ProductsDao> productsDaoProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<CacheStore> cacheStoreProvider) {
    return new ProductModule_ProvideProductRepositoryFactory(module, apiProvider, productsDaoProvider, authRepositoryProvider, cacheStoreProvider);
  }

  public static ProductRepository provideProductRepository(ProductModule module,
      ProductApi api,
      ProductsDao productsDao,
      AuthRepository authRepository,
      CacheStore cacheStore) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideProductRepository(api, productsDao, authRepository, cacheStore));
  }
}
