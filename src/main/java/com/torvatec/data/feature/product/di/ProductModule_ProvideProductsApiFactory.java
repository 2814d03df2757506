/*
 * Dagger factory that supplies ProductApi by handing the Retrofit instance from retrofitProvider
 * to ProductModule.provideProductsApi, which calls retrofit.create. get() resolves Retrofit and
 * calls the module on every call, so each call yields a new proxy. The static method also serves
 * callers that already hold a Retrofit.
 */
package com.torvatec.data.feature.product.di;

import com.torvatec.data.feature.product.datasource.ProductApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductModule_ProvideProductsApiFactory implements Factory<ProductApi> {
  private final ProductModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ProductModule_ProvideProductsApiFactory(ProductModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductApi get() {
    return provideProductsApi(module, retrofitProvider.get());
  }

  public static ProductModule_ProvideProductsApiFactory create(ProductModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProductModule_ProvideProductsApiFactory(module, retrofitProvider);
  }

  public static ProductApi provideProductsApi(ProductModule module,
      Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideProductsApi(retrofit));
  }
}
