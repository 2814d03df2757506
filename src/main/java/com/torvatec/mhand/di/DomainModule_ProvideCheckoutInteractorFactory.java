/*
 * Turns a provider of CheckoutRepository into a Factory<CheckoutInteractor>: each get() obtains a
 * repository and calls DomainModule.provideCheckoutInteractor with it through the static helper.
 */
package com.torvatec.mhand.di;

import com.torvatec.domain.feature.checkout.interactor.CheckoutInteractor;
import com.torvatec.domain.feature.checkout.repository.CheckoutRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideCheckoutInteractorFactory implements Factory<CheckoutInteractor> {
  private final DomainModule module;

  private final Provider<CheckoutRepository> checkoutRepositoryProvider;

  public DomainModule_ProvideCheckoutInteractorFactory(DomainModule module,
      Provider<CheckoutRepository> checkoutRepositoryProvider) {
    this.module = module;
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
  }

  @Override
  public CheckoutInteractor get() {
    return provideCheckoutInteractor(module, checkoutRepositoryProvider.get());
  }

  /**
   * Static factory that only calls the constructor; the module and provider are kept as given.
   */
  public static DomainModule_ProvideCheckoutInteractorFactory create(DomainModule module,
      Provider<CheckoutRepository> checkoutRepositoryProvider) {
    return new DomainModule_ProvideCheckoutInteractorFactory(module, checkoutRepositoryProvider);
  }

  /**
   * The module call and the null rejection both happen here, so get() and direct callers share the
   * same NullPointerException check.
   */
  public static CheckoutInteractor provideCheckoutInteractor(DomainModule module,
      CheckoutRepository checkoutRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideCheckoutInteractor(checkoutRepository));
  }
}
