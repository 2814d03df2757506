/*
 * Supplies the DataStoreClient: get() fetches the application Context from contextProvider and
 * passes it to the module's provideDataStoreClient, which wraps it in a new client on each call.
 * The static create and provideDataStoreClient let generated code build the factory or call the
 * module directly.
 */
package com.torvatec.data.storage.di;

import android.content.Context;
import com.torvatec.data.storage.dataStore.DataStoreClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the DataStore client over the application context's preferences file.
 */
public final class StorageModule_ProvideDataStoreClientFactory implements Factory<DataStoreClient> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvideDataStoreClientFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStoreClient get() {
    return provideDataStoreClient(module, contextProvider.get());
  }

  public static StorageModule_ProvideDataStoreClientFactory create(StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvideDataStoreClientFactory(module, contextProvider);
  }

  public static DataStoreClient provideDataStoreClient(StorageModule module, Context context) {
    // Throws if the module yields null, which keeps a null client out of injection.
    return Preconditions.checkNotNullFromProvides(module.provideDataStoreClient(context));
  }
}
