/*
 * Produces CatalogViewModel instances from providers of the catalog, product and onboarding
 * interactors. Construction is split in three: create() stores the providers in a new factory,
 * get() resolves each provider on every call, and newInstance() invokes the constructor with
 * concrete objects.
 */
package com.torvatec.mhand.presentation.feature.catalog.viewmodel;

import com.torvatec.domain.feature.catalog.interactor.CatalogInteractor;
import com.torvatec.domain.feature.onboarding.interactor.OnboardingInteractor;
import com.torvatec.domain.feature.product.interactor.ProductInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogViewModel_Factory implements Factory<CatalogViewModel> {
  private final Provider<CatalogInteractor> catalogInteractorProvider;

  private final Provider<ProductInteractor> productInteractorProvider;

  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  /**
   * Only records the providers. None is called until get(), so creating the factory never triggers
   * interactor creation.
   */
  public CatalogViewModel_Factory(Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<ProductInteractor> productInteractorProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider) {
    this.catalogInteractorProvider = catalogInteractorProvider;
    this.productInteractorProvider = productInteractorProvider;
    this.onboardingInteractorProvider = onboardingInteractorProvider;
  }

  @Override
  public CatalogViewModel get() {
    // Nothing is cached here: two get() calls produce two separate CatalogViewModel objects,
    // though the interactors inside may be shared if their providers return the same instance.
    return newInstance(catalogInteractorProvider.get(), productInteractorProvider.get(), onboardingInteractorProvider.get());
  }

  public static CatalogViewModel_Factory create(
      Provider<CatalogInteractor> catalogInteractorProvider,
      Provider<ProductInteractor> productInteractorProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider) {
    return new CatalogViewModel_Factory(catalogInteractorProvider, productInteractorProvider, onboardingInteractorProvider);
  }

  public static CatalogViewModel newInstance(CatalogInteractor catalogInteractor,
      ProductInteractor productInteractor, OnboardingInteractor onboardingInteractor) {
    return new CatalogViewModel(catalogInteractor, productInteractor, onboardingInteractor);
  }
}
