/*
 * Creates FavouritesViewModel objects for Dagger from three interactor providers. create() or the
 * constructor stores the providers. get() resolves each one and passes the results to newInstance,
 * which calls the view model's constructor.
 */
package com.torvatec.mhand.presentation.feature.favourites.viewmodel;

import com.torvatec.domain.feature.auth.interactor.AuthInteractor;
import com.torvatec.domain.feature.favourites.interactor.FavouritesInteractor;
import com.torvatec.domain.feature.product.interactor.ProductInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouritesViewModel_Factory implements Factory<FavouritesViewModel> {
  /**
   * Providers are stored instead of values, so each get() resolves its dependencies when it is
   * called, not when the factory is built.
   */
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<FavouritesInteractor> favouritesInteractorProvider;

  private final Provider<ProductInteractor> productInteractorProvider;

  public FavouritesViewModel_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<FavouritesInteractor> favouritesInteractorProvider,
      Provider<ProductInteractor> productInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.favouritesInteractorProvider = favouritesInteractorProvider;
    this.productInteractorProvider = productInteractorProvider;
  }

  @Override
  public FavouritesViewModel get() {
    // The providers are queried left to right, in the order auth, favourites, product. If one
    // fails, creation stops before the constructor runs. This order must match newInstance's
    // parameters, and the types are all distinct, so a mismatch does not compile.
    return newInstance(authInteractorProvider.get(), favouritesInteractorProvider.get(), productInteractorProvider.get());
  }

  public static FavouritesViewModel_Factory create(Provider<AuthInteractor> authInteractorProvider,
      Provider<FavouritesInteractor> favouritesInteractorProvider,
      Provider<ProductInteractor> productInteractorProvider) {
    return new FavouritesViewModel_Factory(authInteractorProvider, favouritesInteractorProvider, productInteractorProvider);
  }

  /**
   * Callers that already hold the three interactors can call this directly and skip the providers.
   */
  public static FavouritesViewModel newInstance(AuthInteractor authInteractor,
      FavouritesInteractor favouritesInteractor, ProductInteractor productInteractor) {
    return new FavouritesViewModel(authInteractor, favouritesInteractor, productInteractor);
  }
}
