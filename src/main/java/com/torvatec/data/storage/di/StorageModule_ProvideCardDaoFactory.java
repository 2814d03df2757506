/*
 * Gives Dagger a CardDao: get() pulls the MhandDatabase from databaseProvider and passes it, with
 * the module, to the static provideCardDao. That method calls the module's provideCardDao, which
 * reads the database's cardDao property. create builds the factory from the same two inputs. A
 * null DAO from the module throws in checkNotNullFromProvides instead of reaching an injection
 * site.
 */
package com.torvatec.data.storage.di;

import com.torvatec.data.storage.room.MhandDatabase;
import com.torvatec.data.storage.room.dao.CardDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the database's CardDao; the database comes from its provider on each get().
 */
public final class StorageModule_ProvideCardDaoFactory implements Factory<CardDao> {
  private final StorageModule module;

  private final Provider<MhandDatabase> databaseProvider;

  public StorageModule_ProvideCardDaoFactory(StorageModule module, Provider<MhandDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CardDao get() {
    return provideCardDao(module, databaseProvider.get());
  }

  public static StorageModule_ProvideCardDaoFactory create(StorageModule module, Provider<MhandDatabase> databaseProvider) {
    return new StorageModule_ProvideCardDaoFactory(module, databaseProvider);
  }

  public static CardDao provideCardDao(StorageModule module, MhandDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.provideCardDao(database));
  }
}
