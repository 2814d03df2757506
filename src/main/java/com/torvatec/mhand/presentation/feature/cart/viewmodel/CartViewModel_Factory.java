/*
 * Creates CartViewModel objects for injection from four providers covering the auth, onboarding,
 * product and cart interactors. The factory keeps only those provider references. get() resolves
 * all four at call time and hands them to the static newInstance(), the single place that calls
 * the constructor. create() is the static entry point that builds a factory from providers.
 */
package com.torvatec.mhand.presentation.feature.cart.viewmodel;

import com.torvatec.domain.feature.auth.interactor.AuthInteractor;
import com.torvatec.domain.feature.cart.interactor.CartInteractor;
import com.torvatec.domain.feature.onboarding.interactor.OnboardingInteractor;
import com.torvatec.domain.feature.product.interactor.ProductInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartViewModel_Factory implements Factory<CartViewModel> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<OnboardingInteractor> onboardingInteractorProvider;

  private final Provider<ProductInteractor> productInteractorProvider;

  private final Provider<CartInteractor> cartInteractorProvider;

  public CartViewModel_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<ProductInteractor> productInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.onboardingInteractorProvider = onboardingInteractorProvider;
    this.productInteractorProvider = productInteractorProvider;
    this.cartInteractorProvider = cartInteractorProvider;
  }

  @Override
  public CartViewModel get() {
    // Providers are queried in the order auth, onboarding, product, cart, matching the
    // CartViewModel constructor. Each call yields a new view model.
    return newInstance(authInteractorProvider.get(), onboardingInteractorProvider.get(), productInteractorProvider.get(), cartInteractorProvider.get());
  }

  public static CartViewModel_Factory create(Provider<AuthInteractor> authInteractorProvider,
      Provider<OnboardingInteractor> onboardingInteractorProvider,
      Provider<ProductInteractor> productInteractorProvider,
      Provider<CartInteractor> cartInteractorProvider) {
    return new CartViewModel_Factory(authInteractorProvider, onboardingInteractorProvider, productInteractorProvider, cartInteractorProvider);
  }

  /**
   * Callable directly when the four interactors are already available, skipping providers
   * entirely.
   */
  public static CartViewModel newInstance(AuthInteractor authInteractor,
      OnboardingInteractor onboardingInteractor, ProductInteractor productInteractor,
      CartInteractor cartInteractor) {
    return new CartViewModel(authInteractor, onboardingInteractor, productInteractor, cartInteractor);
  }
}
