/*
 * Supplies a ProductInteractor for dependency injection by combining three repositories. The
 * constructor and create only store the module and the three providers. Each get call asks every
 * provider for its current repository and passes them to the module's provideProductInteractor
 * through the static helper, in product, favourites, cart order. Nothing here caches results, so
 * whether repeated get calls share repositories depends on what the providers return.
 */
package com.torvatec.mhand.di;

import com.torvatec.domain.feature.cart.repository.CartRepository;
import com.torvatec.domain.feature.favourites.repository.FavouritesRepository;
import com.torvatec.domain.feature.product.interactor.ProductInteractor;
import com.torvatec.domain.feature.product.repository.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideProductInteractorFactory implements Factory<ProductInteractor> {
  private final DomainModule module;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<FavouritesRepository> favouritesRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  public DomainModule_ProvideProductInteractorFactory(DomainModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    this.module = module;
    this.productRepositoryProvider = productRepositoryProvider;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public ProductInteractor get() {
    // Java evaluates the arguments left to right, so if one provider throws, the providers after
    // it are never called.
    return provideProductInteractor(module, productRepositoryProvider.get(), favouritesRepositoryProvider.get(), cartRepositoryProvider.get());
  }

  public static DomainModule_ProvideProductInteractorFactory create(DomainModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<FavouritesRepository> favouritesRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    return new DomainModule_ProvideProductInteractorFactory(module, productRepositoryProvider, favouritesRepositoryProvider, cartRepositoryProvider);
  }

  public static ProductInteractor provideProductInteractor(DomainModule instance,
      ProductRepository productRepository, FavouritesRepository favouritesRepository,
      CartRepository cartRepository) {
    // A null from the module method becomes an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideProductInteractor(productRepository, favouritesRepository, cartRepository));
  }
}
