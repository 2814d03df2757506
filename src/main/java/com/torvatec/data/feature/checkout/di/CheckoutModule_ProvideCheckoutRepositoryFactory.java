/*
 * Supplies the CheckoutRepository. The factory keeps the CheckoutModule and one provider per
 * dependency. get() reads them in the order address, profile, card and product repositories, then
 * CheckoutApi, before calling the module. The static provideCheckoutRepository runs the same call
 * on ready values and rejects a null result.
 */
package com.torvatec.data.feature.checkout.di;

import com.torvatec.data.feature.checkout.datasource.CheckoutApi;
import com.torvatec.domain.feature.address.repository.AddressRepository;
import com.torvatec.domain.feature.card.repository.CardRepository;
import com.torvatec.domain.feature.checkout.repository.CheckoutRepository;
import com.torvatec.domain.feature.product.repository.ProductRepository;
import com.torvatec.domain.feature.profile.repository.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutModule_ProvideCheckoutRepositoryFactory implements Factory<CheckoutRepository> {
  private final CheckoutModule module;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<CardRepository> cardRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CheckoutApi> checkoutApiProvider;

  /**
   * All six arguments are stored as given; no provider is read until get().
   */
  public CheckoutModule_ProvideCheckoutRepositoryFactory(CheckoutModule module,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CheckoutApi> checkoutApiProvider) {
    this.module = module;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.cardRepositoryProvider = cardRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.checkoutApiProvider = checkoutApiProvider;
  }

  @Override
  public CheckoutRepository get() {
    // Each call builds a new CheckoutRepositoryImpl through the module. Sharing one instance
    // relies on the component wrapping this factory for the module's @Singleton.
    return provideCheckoutRepository(module, addressRepositoryProvider.get(), profileRepositoryProvider.get(), cardRepositoryProvider.get(), productRepositoryProvider.get(), checkoutApiProvider.get());
  }

  public static CheckoutModule_ProvideCheckoutRepositoryFactory create(CheckoutModule module,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CardRepository> cardRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CheckoutApi> checkoutApiProvider) {
    // Equivalent to the constructor with the same arguments in the same order.
    return new CheckoutModule_ProvideCheckoutRepositoryFactory(module, addressRepositoryProvider, profileRepositoryProvider, cardRepositoryProvider, productRepositoryProvider, checkoutApiProvider);
  }

  public static CheckoutRepository provideCheckoutRepository(CheckoutModule module,
      AddressRepository addressRepository,
      ProfileRepository profileRepository,
      CardRepository cardRepository,
      ProductRepository productRepository,
      CheckoutApi checkoutApi) {
    // Parameter order mirrors the module's provideCheckoutRepository; a null result throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideCheckoutRepository(addressRepository, profileRepository, cardRepository, productRepository, checkoutApi));
  }
}
