/*
 * Supplies a ShopsInteractor. On every call, get takes a ShopsRepository from its provider and
 * builds the interactor through the module's provideShopsInteractor, so each call may yield a new
 * interactor. create is an alternative to the constructor that stores the same two values.
 */
package com.torvatec.mhand.di;

import com.torvatec.domain.feature.shops.interactor.ShopsInteractor;
import com.torvatec.domain.feature.shops.repository.ShopsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideShopsInteractorFactory implements Factory<ShopsInteractor> {
  private final DomainModule module;

  private final Provider<ShopsRepository> shopsRepositoryProvider;

  public DomainModule_ProvideShopsInteractorFactory(DomainModule module,
      Provider<ShopsRepository> shopsRepositoryProvider) {
    this.module = module;
    this.shopsRepositoryProvider = shopsRepositoryProvider;
  }

  @Override
  public ShopsInteractor get() {
    return provideShopsInteractor(module, shopsRepositoryProvider.get());
  }

  public static DomainModule_ProvideShopsInteractorFactory create(DomainModule module,
      Provider<ShopsRepository> shopsRepositoryProvider) {
    return new DomainModule_ProvideShopsInteractorFactory(module, shopsRepositoryProvider);
  }

  public static ShopsInteractor provideShopsInteractor(DomainModule instance,
      ShopsRepository shopsRepository) {
    // A null from the module triggers an exception here, so callers of get or of this helper never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideShopsInteractor(shopsRepository));
  }
}
