/*
 * Supplies the DeliveryCityRepository. get() reads the API and then the cache store from their
 * providers, and passes them with the stored DeliveryCityModule to provideDeliveryCityRepository.
 * The same static method can be called on ready values without a factory, and create is equal to
 * the constructor.
 */
package com.torvatec.data.feature.deliveryCity.di;

import com.torvatec.data.feature.deliveryCity.datasource.DeliveryCityApi;
import com.torvatec.data.storage.cache.CacheStore;
import com.torvatec.domain.feature.deliveryCity.repository.DeliveryCityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing is cached here: each get() calls the module again; the component's DoubleCheck keeps
 * the one @Singleton instance.
 */
public final class DeliveryCityModule_ProvideDeliveryCityRepositoryFactory implements Factory<DeliveryCityRepository> {
  private final DeliveryCityModule module;

  private final Provider<DeliveryCityApi> apiProvider;

  private final Provider<CacheStore> cacheStoreProvider;

  /**
   * The arguments are stored as given; no provider is read until get().
   */
  public DeliveryCityModule_ProvideDeliveryCityRepositoryFactory(DeliveryCityModule module,
      Provider<DeliveryCityApi> apiProvider,
      Provider<CacheStore> cacheStoreProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  @Override
  public DeliveryCityRepository get() {
    // Each call reads both providers again, so whether the api and cache are shared rests on their
    // own scoping.
    return provideDeliveryCityRepository(module, apiProvider.get(), cacheStoreProvider.get());
  }

  public static DeliveryCityModule_ProvideDeliveryCityRepositoryFactory create(DeliveryCityModule module,
      Provider<DeliveryCityApi> apiProvider,
      Provider<CacheStore> cacheStoreProvider) {
    return new DeliveryCityModule_ProvideDeliveryCityRepositoryFactory(module, apiProvider, cacheStoreProvider);
  }

  /**
   * Argument order matches the module's provideDeliveryCityRepository: api first, then the cache
   * store.
   */
  public static DeliveryCityRepository provideDeliveryCityRepository(DeliveryCityModule instance,
      DeliveryCityApi api,
      CacheStore cacheStore) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeliveryCityRepository(api, cacheStore));
  }
}
