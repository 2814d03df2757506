/*
 * Dagger factory that builds NotificationRepository from a NotificationDao, a
 * NotificationNetworkClient and a DataStoreClient via
 * NotificationModule.provideNotificationRepository. get() resolves the three providers in that
 * order and passes the instances to the static provideNotificationRepository. The component can
 * also call that static method with ready instances. create() just wraps the module and providers.
 */
package com.torvatec.data.feature.notification.di;

import com.torvatec.data.feature.notification.datasource.NotificationNetworkClient;
import com.torvatec.data.storage.dataStore.DataStoreClient;
import com.torvatec.data.storage.room.dao.NotificationDao;
import com.torvatec.domain.feature.notification.repository.NotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing is cached here: each get() calls the module again; the component's DoubleCheck keeps
 * the one @Singleton instance.
 */
public final class NotificationModule_ProvideNotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final NotificationModule module;

  /**
   * All three dependencies are stored as Providers, so constructing the factory resolves none of
   * them, and every get() asks each provider again.
   */
  private final Provider<NotificationDao> notificationDaoProvider;

  private final Provider<NotificationNetworkClient> networkClientProvider;

  private final Provider<DataStoreClient> dataStoreClientProvider;

  public NotificationModule_ProvideNotificationRepositoryFactory(NotificationModule module,
      Provider<NotificationDao> notificationDaoProvider,
      Provider<NotificationNetworkClient> networkClientProvider,
      Provider<DataStoreClient> dataStoreClientProvider) {
    this.module = module;
    this.notificationDaoProvider = notificationDaoProvider;
    this.networkClientProvider = networkClientProvider;
    this.dataStoreClientProvider = dataStoreClientProvider;
  }

  @Override
  public NotificationRepository get() {
    // The order here, DAO, then network client, then data store client, must match the module
    // method's parameters. The three types differ, so a mismatch fails to compile rather than
    // silently swapping values.
    return provideNotificationRepository(module, notificationDaoProvider.get(), networkClientProvider.get(), dataStoreClientProvider.get());
  }

  public static NotificationModule_ProvideNotificationRepositoryFactory create(NotificationModule module,
      Provider<NotificationDao> notificationDaoProvider,
      Provider<NotificationNetworkClient> networkClientProvider,
      Provider<DataStoreClient> dataStoreClientProvider) {
    return new NotificationModule_ProvideNotificationRepositoryFactory(module, notificationDaoProvider, networkClientProvider, dataStoreClientProvider);
  }

  public static NotificationRepository provideNotificationRepository(NotificationModule instance,
      NotificationDao notificationDao,
      NotificationNetworkClient networkClient,
      DataStoreClient dataStoreClient) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationRepository(notificationDao, networkClient, dataStoreClient));
  }
}
