/*
 * Supplies the ProductsDao that holds the guest cart and favourites: get() takes the MhandDatabase
 * from databaseProvider and passes it to the module's provideProductsDao, which returns the
 * database's productsDao property. create and the static provideProductsDao are the other ways
 * into the same path. checkNotNullFromProvides turns a null DAO into an immediate exception.
 */
package com.torvatec.data.storage.di;

import com.torvatec.data.storage.room.MhandDatabase;
import com.torvatec.data.storage.room.dao.ProductsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the database's ProductsDao; the database comes from its provider on each get().
 */
public final class StorageModule_ProvideProductsDaoFactory implements Factory<ProductsDao> {
  private final StorageModule module;

  private final Provider<MhandDatabase> databaseProvider;

  public StorageModule_ProvideProductsDaoFactory(StorageModule module, Provider<MhandDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProductsDao get() {
    return provideProductsDao(module, databaseProvider.get());
  }

  public static StorageModule_ProvideProductsDaoFactory create(StorageModule module, Provider<MhandDatabase> databaseProvider) {
    return new StorageModule_ProvideProductsDaoFactory(module, databaseProvider);
  }

  public static ProductsDao provideProductsDao(StorageModule module, MhandDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.provideProductsDao(database));
  }
}
