/*
 * Factory behind the CartApi binding. get() resolves a Retrofit from retrofitProvider on every
 * call and passes it to the static provideCartApi, which runs CartModule's provideCartApi and
 * throws NullPointerException if that yields null.
 */
package com.torvatec.data.feature.cart.di;

import com.torvatec.data.feature.cart.datasource.CartApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartModule_ProvideCartApiFactory implements Factory<CartApi> {
  private final CartModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CartModule_ProvideCartApiFactory(CartModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CartApi get() {
    // Nothing is remembered between calls, so whether one CartApi is reused depends on how the
    // component scopes this binding.
    return provideCartApi(module, retrofitProvider.get());
  }

  public static CartModule_ProvideCartApiFactory create(CartModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CartModule_ProvideCartApiFactory(module, retrofitProvider);
  }

  public static CartApi provideCartApi(CartModule module,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideCartApi(retrofit));
  }
}
