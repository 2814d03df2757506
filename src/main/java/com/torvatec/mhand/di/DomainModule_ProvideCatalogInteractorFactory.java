/*
 * Provides a CatalogInteractor built from two repositories: get() resolves a CatalogRepository and
 * a ProductRepository from separate providers and passes both to
 * DomainModule.provideCatalogInteractor. The result goes through checkNotNullFromProvides, which
 * throws NullPointerException on null.
 */
package com.torvatec.mhand.di;

import com.torvatec.domain.feature.catalog.interactor.CatalogInteractor;
import com.torvatec.domain.feature.catalog.repository.CatalogRepository;
import com.torvatec.domain.feature.product.repository.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideCatalogInteractorFactory implements Factory<CatalogInteractor> {
  private final DomainModule module;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public DomainModule_ProvideCatalogInteractorFactory(DomainModule module,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.module = module;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public CatalogInteractor get() {
    // Java evaluates arguments left to right, so the catalog repository is requested before the
    // product repository. If the first provider throws, the second is never called.
    return provideCatalogInteractor(module, catalogRepositoryProvider.get(), productRepositoryProvider.get());
  }

  public static DomainModule_ProvideCatalogInteractorFactory create(DomainModule module,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new DomainModule_ProvideCatalogInteractorFactory(module, catalogRepositoryProvider, productRepositoryProvider);
  }

  /**
   * Static entry point matching get(): the parameters come in catalog, product order, the same
   * order the module method takes.
   */
  public static CatalogInteractor provideCatalogInteractor(DomainModule module,
      CatalogRepository catalogRepository, ProductRepository productRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideCatalogInteractor(catalogRepository, productRepository));
  }
}
