/*
 * Builds ProductViewModel objects for Dagger: create() wraps a ProductInteractor provider in a new
 * factory, and each get() pulls an interactor from that provider and hands it to newInstance,
 * which calls the constructor.
 */
package com.torvatec.mhand.presentation.feature.product.viewmodel;

import com.torvatec.domain.feature.product.interactor.ProductInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductViewModel_Factory implements Factory<ProductViewModel> {
  private final Provider<ProductInteractor> productInteractorProvider;

  public ProductViewModel_Factory(Provider<ProductInteractor> productInteractorProvider) {
    this.productInteractorProvider = productInteractorProvider;
  }

  @Override
  public ProductViewModel get() {
    // Called per request, so the interactor instance returned follows the provider's own scoping.
    return newInstance(productInteractorProvider.get());
  }

  public static ProductViewModel_Factory create(
      Provider<ProductInteractor> productInteractorProvider) {
    return new ProductViewModel_Factory(productInteractorProvider);
  }

  public static ProductViewModel newInstance(ProductInteractor productInteractor) {
    return new ProductViewModel(productInteractor);
  }
}
