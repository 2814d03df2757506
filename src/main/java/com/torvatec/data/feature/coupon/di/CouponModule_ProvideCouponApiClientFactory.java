/*
 * Supplies the CouponApiClient. get() takes Retrofit from its provider and passes it, with the
 * stored CouponModule, to provideCouponApiClient. create builds the same factory as the
 * constructor.
 */
package com.torvatec.data.feature.coupon.di;

import com.torvatec.data.feature.coupon.datasource.CouponApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import retrofit2.Retrofit;

public final class CouponModule_ProvideCouponApiClientFactory implements Factory<CouponApiClient> {
  private final CouponModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CouponModule_ProvideCouponApiClientFactory(CouponModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CouponApiClient get() {
    // The provider is read on every call.
    return provideCouponApiClient(module, retrofitProvider.get());
  }

  public static CouponModule_ProvideCouponApiClientFactory create(CouponModule module, Provider<Retrofit> retrofitProvider) {
    return new CouponModule_ProvideCouponApiClientFactory(module, retrofitProvider);
  }

  public static CouponApiClient provideCouponApiClient(CouponModule instance, Retrofit retrofit) {
    // A null from the module throws NullPointerException instead of being handed to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideCouponApiClient(retrofit));
  }
}
