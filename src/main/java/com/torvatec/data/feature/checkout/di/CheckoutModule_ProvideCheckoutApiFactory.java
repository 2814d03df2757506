/*
 * Supplies the CheckoutApi. get() reads the Retrofit provider once per call and passes that
 * Retrofit, with the stored CheckoutModule, to provideCheckoutApi. The static provideCheckoutApi
 * can also be called directly.
 */
package com.torvatec.data.feature.checkout.di;

import com.torvatec.data.feature.checkout.datasource.CheckoutApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutModule_ProvideCheckoutApiFactory implements Factory<CheckoutApi> {
  private final CheckoutModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CheckoutModule_ProvideCheckoutApiFactory(CheckoutModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheckoutApi get() {
    // The Retrofit provider is read before the module is called, on every call.
    return provideCheckoutApi(module, retrofitProvider.get());
  }

  public static CheckoutModule_ProvideCheckoutApiFactory create(CheckoutModule module,
      Provider<Retrofit> retrofitProvider) {
    // Builds a factory exactly as the constructor does.
    return new CheckoutModule_ProvideCheckoutApiFactory(module, retrofitProvider);
  }

  public static CheckoutApi provideCheckoutApi(CheckoutModule module,
      Retrofit retrofit) {
    // A null from the module throws NullPointerException, so a null CheckoutApi never reaches
    // callers.
    return Preconditions.checkNotNullFromProvides(module.provideCheckoutApi(retrofit));
  }
}
