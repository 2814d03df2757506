/*
 * Adapts the module's app settings binding to Dagger's Factory interface. create() wraps the
 * module and a DataStore provider, and every get() resolves a client and runs the module method
 * through a null check.
 */
package com.torvatec.data.feature.settings.di;

import com.torvatec.data.storage.dataStore.DataStoreClient;
import com.torvatec.domain.feature.settings.repository.AppSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the app settings repository over the DataStore client, fetched from its provider on get().
 */
public final class SettingsModule_ProvideAppSettingsRepositoryFactory implements Factory<AppSettingsRepository> {
  private final SettingsModule module;

  /**
   * Kept as a Provider, so the client is looked up at get() time and not when the factory is
   * built.
   */
  private final Provider<DataStoreClient> dataStoreProvider;

  public SettingsModule_ProvideAppSettingsRepositoryFactory(SettingsModule module, Provider<DataStoreClient> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AppSettingsRepository get() {
    return provideAppSettingsRepository(module, dataStoreProvider.get());
  }

  public static SettingsModule_ProvideAppSettingsRepositoryFactory create(SettingsModule module, Provider<DataStoreClient> dataStoreProvider) {
    return new SettingsModule_ProvideAppSettingsRepositoryFactory(module, dataStoreProvider);
  }

  public static AppSettingsRepository provideAppSettingsRepository(SettingsModule module, DataStoreClient dataStore) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so the
    // failure shows here rather than where the repository is injected.
    return Preconditions.checkNotNullFromProvides(module.provideAppSettingsRepository(dataStore));
  }
}
