/*
 * Factory behind the AddressApi binding. get() takes a Retrofit from retrofitProvider on each call
 * and runs the static provideAddressApi, which invokes the module method and throws
 * NullPointerException if it returns null.
 */
package com.torvatec.data.feature.address.di;

import com.torvatec.data.feature.address.datasource.AddressApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressModule_ProvideAddressApiFactory implements Factory<AddressApi> {
  private final AddressModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AddressModule_ProvideAddressApiFactory(AddressModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AddressApi get() {
    // Nothing is kept between calls, so each get() asks the module again.
    return provideAddressApi(module, retrofitProvider.get());
  }

  public static AddressModule_ProvideAddressApiFactory create(AddressModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AddressModule_ProvideAddressApiFactory(module, retrofitProvider);
  }

  public static AddressApi provideAddressApi(AddressModule module,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideAddressApi(retrofit));
  }
}
