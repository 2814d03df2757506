/*
 * Builds FavouritesInteractor instances: get() takes a FavouritesRepository from the stored
 * provider and lets the static provideFavouritesInteractor pass it to DomainModule, whose return
 * value must not be null.
 */
package com.torvatec.mhand.di;

import com.torvatec.domain.feature.favourites.interactor.FavouritesInteractor;
import com.torvatec.domain.feature.favourites.repository.FavouritesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideFavouritesInteractorFactory implements Factory<FavouritesInteractor> {
  private final DomainModule module;

  private final Provider<FavouritesRepository> favouritesRepositoryProvider;

  public DomainModule_ProvideFavouritesInteractorFactory(DomainModule module,
      Provider<FavouritesRepository> favouritesRepositoryProvider) {
    this.module = module;
    this.favouritesRepositoryProvider = favouritesRepositoryProvider;
  }

  @Override
  public FavouritesInteractor get() {
    // A fresh call to the module is made on every get(). Whether two interactors share one
    // repository depends on what the provider returns each time.
    return provideFavouritesInteractor(module, favouritesRepositoryProvider.get());
  }

  /**
   * Has the same effect as the constructor; it neither validates nor resolves its arguments.
   */
  public static DomainModule_ProvideFavouritesInteractorFactory create(DomainModule module,
      Provider<FavouritesRepository> favouritesRepositoryProvider) {
    return new DomainModule_ProvideFavouritesInteractorFactory(module, favouritesRepositoryProvider);
  }

  public static FavouritesInteractor provideFavouritesInteractor(DomainModule module,
      FavouritesRepository favouritesRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideFavouritesInteractor(favouritesRepository));
  }
}
