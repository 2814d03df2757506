/*
 * Factory behind the AddressRepository binding. get() resolves an AddressApi through apiProvider
 * and passes it to the static provideAddressRepository, which calls the module's
 * provideAddressRepository and throws NullPointerException on null.
 */
package com.torvatec.data.feature.address.di;

import com.torvatec.data.feature.address.datasource.AddressApi;
import com.torvatec.domain.feature.address.repository.AddressRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressModule_ProvideAddressRepositoryFactory implements Factory<AddressRepository> {
  private final AddressModule module;

  private final Provider<AddressApi> apiProvider;

  public AddressModule_ProvideAddressRepositoryFactory(AddressModule module,
      Provider<AddressApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AddressRepository get() {
    // apiProvider.get() runs first on every call, so each repository gets whatever AddressApi that
    // binding yields at that moment; with the unscoped module, that is a fresh proxy.
    return provideAddressRepository(module, apiProvider.get());
  }

  public static AddressModule_ProvideAddressRepositoryFactory create(AddressModule module,
      Provider<AddressApi> apiProvider) {
    return new AddressModule_ProvideAddressRepositoryFactory(module, apiProvider);
  }

  public static AddressRepository provideAddressRepository(AddressModule module,
      AddressApi api) {
    return Preconditions.checkNotNullFromProvides(module.provideAddressRepository(api));
  }
}
