/*
 * Dagger factory that supplies FavouritesRepository by passing the favourites API client,
 * AuthRepository, ProductRepository and ProductsDao to FavouritesModule. get() resolves each
 * dependency through its own Provider in the order the module method takes them. Nothing is cached
 * between calls. The static provideFavouritesRepository does the same work with ready instances.
 */
package com.torvatec.data.feature.favourites.di;

import com.torvatec.data.feature.favourites.datasource.FavouritesApiClient;
import com.torvatec.data.storage.room.dao.ProductsDao;
import com.torvatec.domain.feature.auth.repository.AuthRepository;
import com.torvatec.domain.feature.favourites.repository.FavouritesRepository;
import com.torvatec.domain.feature.product.repository.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavouritesModule_ProvideFavouritesRepositoryFactory implements Factory<FavouritesRepository> {
  private final FavouritesModule module;

  /**
   * The factory stores Providers rather than instances, so constructing it builds no dependency,
   * and each get() asks every provider again.
   */
  private final Provider<FavouritesApiClient> apiClientProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductsDao> productsDaoProvider;

  public FavouritesModule_ProvideFavouritesRepositoryFactory(FavouritesModule module,
      Provider<FavouritesApiClient> apiClientProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductsDao> productsDaoProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.productsDaoProvider = productsDaoProvider;
  }

  @Override
  public FavouritesRepository get() {
    // The argument order must match module.provideFavouritesRepository: apiClient, authRepository,
    // productRepository, productsDao.
    return provideFavouritesRepository(module, apiClientProvider.get(), authRepositoryProvider.get(), productRepositoryProvider.get(), productsDaoProvider.get());
  }

  public static FavouritesModule_ProvideFavouritesRepositoryFactory create(FavouritesModule module,
      Provider<FavouritesApiClient> apiClientProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductsDao> productsDaoProvider) {
    return new FavouritesModule_ProvideFavouritesRepositoryFactory(module, apiClientProvider, authRepositoryProvider, productRepositoryProvider, productsDaoProvider);
  }

  public static FavouritesRepository provideFavouritesRepository(FavouritesModule module,
      FavouritesApiClient apiClient,
      AuthRepository authRepository,
      ProductRepository productRepository,
      ProductsDao productsDao) {
    // If the module returns null, this throws NullPointerException instead of handing null to an
    // injection site.
    return Preconditions.checkNotNullFromProvides(module.provideFavouritesRepository(apiClient, authRepository, productRepository, productsDao));
  }
}
