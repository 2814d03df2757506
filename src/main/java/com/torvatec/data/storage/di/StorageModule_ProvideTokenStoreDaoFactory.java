/*
 * Supplies the TokenStoreDao: get() obtains the MhandDatabase from databaseProvider and passes it
 * to the static provideTokenStoreDao, which calls the module's provideTokenStoreDao and returns
 * the database's tokenDao property. The static create builds the factory from the module and the
 * provider. checkNotNullFromProvides raises an exception if the module ever returns null, rather
 * than letting null be injected.
 */
package com.torvatec.data.storage.di;

import com.torvatec.data.storage.room.MhandDatabase;
import com.torvatec.data.storage.room.dao.TokenStoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the database's TokenStoreDao; the database comes from its provider on each get().
 */
public final class StorageModule_ProvideTokenStoreDaoFactory implements Factory<TokenStoreDao> {
  private final StorageModule module;

  private final Provider<MhandDatabase> databaseProvider;

  public StorageModule_ProvideTokenStoreDaoFactory(StorageModule module, Provider<MhandDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TokenStoreDao get() {
    return provideTokenStoreDao(module, databaseProvider.get());
  }

  public static StorageModule_ProvideTokenStoreDaoFactory create(StorageModule module, Provider<MhandDatabase> databaseProvider) {
    return new StorageModule_ProvideTokenStoreDaoFactory(module, databaseProvider);
  }

  public static TokenStoreDao provideTokenStoreDao(StorageModule module, MhandDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.provideTokenStoreDao(database));
  }
}
