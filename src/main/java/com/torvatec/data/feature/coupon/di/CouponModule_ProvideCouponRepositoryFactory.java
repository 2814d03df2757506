/*
 * Supplies the CouponRepository. get() reads the API client and then the cache store from their
 * providers, and passes them with the stored CouponModule to provideCouponRepository. The static
 * method can also be called directly with ready values.
 */
package com.torvatec.data.feature.coupon.di;

import com.torvatec.data.feature.coupon.datasource.CouponApiClient;
import com.torvatec.data.storage.cache.CacheStore;
import com.torvatec.domain.feature.coupon.repository.CouponRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CouponModule_ProvideCouponRepositoryFactory implements Factory<CouponRepository> {
  private final CouponModule module;

  private final Provider<CouponApiClient> apiClientProvider;

  private final Provider<CacheStore> cacheStoreProvider;

  public CouponModule_ProvideCouponRepositoryFactory(CouponModule module, Provider<CouponApiClient> apiClientProvider, Provider<CacheStore> cacheStoreProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  @Override
  public CouponRepository get() {
    // The providers are read again on each call, so whether the client and cache are shared
    // depends on their own scoping.
    return provideCouponRepository(module, apiClientProvider.get(), cacheStoreProvider.get());
  }

  public static CouponModule_ProvideCouponRepositoryFactory create(CouponModule module, Provider<CouponApiClient> apiClientProvider, Provider<CacheStore> cacheStoreProvider) {
    return new CouponModule_ProvideCouponRepositoryFactory(module, apiClientProvider, cacheStoreProvider);
  }

  public static CouponRepository provideCouponRepository(CouponModule instance, CouponApiClient apiClient, CacheStore cacheStore) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCouponRepository(apiClient, cacheStore));
  }
}
