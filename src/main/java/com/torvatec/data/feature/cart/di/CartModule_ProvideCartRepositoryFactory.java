/*
 * Builds the CartRepository for dependency injection. The factory holds the CartModule and four
 * providers. Each get() asks every provider for a value, in the order cart API, product
 * repository, products DAO, auth repository, then hands them to the module's
 * provideCartRepository. The static provideCartRepository makes the same call on ready values
 * without a factory and rejects a null result.
 */
package com.torvatec.data.feature.cart.di;

import com.torvatec.data.feature.cart.datasource.CartApi;
import com.torvatec.data.storage.room.dao.ProductsDao;
import com.torvatec.domain.feature.auth.repository.AuthRepository;
import com.torvatec.domain.feature.cart.repository.CartRepository;
import com.torvatec.domain.feature.product.repository.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartModule_ProvideCartRepositoryFactory implements Factory<CartRepository> {
  private final CartModule module;

  private final Provider<CartApi> cartApiProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ProductsDao> productsDaoProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public CartModule_ProvideCartRepositoryFactory(CartModule module,
      Provider<CartApi> cartApiProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductsDao> productsDaoProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.module = module;
    this.cartApiProvider = cartApiProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.productsDaoProvider = productsDaoProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public CartRepository get() {
    // Every call reads all four providers again, so whether the dependencies are shared depends on
    // how those providers are scoped, not on this class.
    return provideCartRepository(module, cartApiProvider.get(), productRepositoryProvider.get(), productsDaoProvider.get(), authRepositoryProvider.get());
  }

  public static CartModule_ProvideCartRepositoryFactory create(CartModule module,
      Provider<CartApi> cartApiProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductsDao> productsDaoProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    // Builds the same factory as calling the constructor with these arguments in this order.
    return new CartModule_ProvideCartRepositoryFactory(module, cartApiProvider, productRepositoryProvider, productsDaoProvider, authRepositoryProvider);
  }

  public static CartRepository provideCartRepository(CartModule module,
      CartApi cartApi,
      ProductRepository productRepository,
      ProductsDao productsDao,
      AuthRepository authRepository) {
    // A null from the module throws NullPointerException here, so it is never handed to callers.
    return Preconditions.checkNotNullFromProvides(module.provideCartRepository(cartApi, productRepository, productsDao, authRepository));
  }
}
