/*
 * Builds CartInteractor objects on demand: get() pulls a CartRepository from its provider and
 * hands it to DomainModule.provideCartInteractor through the static helper, which throws
 * NullPointerException on a null result.
 */
package com.torvatec.mhand.di;

import com.torvatec.domain.feature.cart.interactor.CartInteractor;
import com.torvatec.domain.feature.cart.repository.CartRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideCartInteractorFactory implements Factory<CartInteractor> {
  private final DomainModule module;

  private final Provider<CartRepository> cartRepositoryProvider;

  /**
   * Construction resolves nothing; the provider is stored and only called when get() runs, so
   * building this factory never creates a CartRepository.
   */
  public DomainModule_ProvideCartInteractorFactory(DomainModule module,
      Provider<CartRepository> cartRepositoryProvider) {
    this.module = module;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public CartInteractor get() {
    return provideCartInteractor(module, cartRepositoryProvider.get());
  }

  public static DomainModule_ProvideCartInteractorFactory create(DomainModule module,
      Provider<CartRepository> cartRepositoryProvider) {
    return new DomainModule_ProvideCartInteractorFactory(module, cartRepositoryProvider);
  }

  public static CartInteractor provideCartInteractor(DomainModule module,
      CartRepository cartRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideCartInteractor(cartRepository));
  }
}
