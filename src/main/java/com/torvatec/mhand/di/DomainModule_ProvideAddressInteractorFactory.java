/*
 * Supplies AddressInteractor instances by pulling an AddressRepository from its provider and
 * passing it to the module's provideAddressInteractor. create is a static alias for the
 * constructor, and both only store the module and the provider.
 */
package com.torvatec.mhand.di;

import com.torvatec.domain.feature.address.interactor.AddressInteractor;
import com.torvatec.domain.feature.address.repository.AddressRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideAddressInteractorFactory implements Factory<AddressInteractor> {
  private final DomainModule module;

  private final Provider<AddressRepository> addressRepositoryProvider;

  public DomainModule_ProvideAddressInteractorFactory(DomainModule module,
      Provider<AddressRepository> addressRepositoryProvider) {
    this.module = module;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public AddressInteractor get() {
    return provideAddressInteractor(module, addressRepositoryProvider.get());
  }

  public static DomainModule_ProvideAddressInteractorFactory create(DomainModule module,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new DomainModule_ProvideAddressInteractorFactory(module, addressRepositoryProvider);
  }

  public static AddressInteractor provideAddressInteractor(DomainModule module,
      AddressRepository addressRepository) {
    // A null from the module method is rejected here with a NullPointerException, so a broken
    // binding fails at injection time rather than later in feature code.
    return Preconditions.checkNotNullFromProvides(module.provideAddressInteractor(addressRepository));
  }
}
