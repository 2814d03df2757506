/*
 * Hands Dagger the CacheStore: get() and the static provideCacheStore both call the module's
 * provideCacheStore, which constructs a new CacheStore on each call, and both throw if it returns
 * null. The factory takes no provider because the store has no dependencies.
 */
package com.torvatec.data.storage.di;

import com.torvatec.data.storage.cache.CacheStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the in-memory response cache; the component keeps one.
 */
public final class StorageModule_ProvideCacheStoreFactory implements Factory<CacheStore> {
  private final StorageModule module;

  public StorageModule_ProvideCacheStoreFactory(StorageModule module) {
    this.module = module;
  }

  @Override
  public CacheStore get() {
    return provideCacheStore(module);
  }

  public static StorageModule_ProvideCacheStoreFactory create(StorageModule module) {
    return new StorageModule_ProvideCacheStoreFactory(module);
  }

  public static CacheStore provideCacheStore(StorageModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideCacheStore());
  }
}
