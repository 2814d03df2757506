/*
 * Supplies a NotificationDao: get() reads the MhandDatabase from databaseProvider and asks the
 * module's provideNotificationDao for the database's notificationsDao property. The constructor
 * only stores the provider, so building this factory does not itself build the database. The
 * static create and provideNotificationDao let other generated code make the factory or skip the
 * provider, and both paths end in the null check.
 */
package com.torvatec.data.storage.di;

import com.torvatec.data.storage.room.MhandDatabase;
import com.torvatec.data.storage.room.dao.NotificationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the database's NotificationDao; the database comes from its provider on each get().
 */
public final class StorageModule_ProvideNotificationDaoFactory implements Factory<NotificationDao> {
  private final StorageModule module;

  private final Provider<MhandDatabase> databaseProvider;

  public StorageModule_ProvideNotificationDaoFactory(StorageModule module, Provider<MhandDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NotificationDao get() {
    return provideNotificationDao(module, databaseProvider.get());
  }

  public static StorageModule_ProvideNotificationDaoFactory create(StorageModule module, Provider<MhandDatabase> databaseProvider) {
    return new StorageModule_ProvideNotificationDaoFactory(module, databaseProvider);
  }

  public static NotificationDao provideNotificationDao(StorageModule module, MhandDatabase database) {
    return Preconditions.checkNotNullFromProvides(module.provideNotificationDao(database));
  }
}
