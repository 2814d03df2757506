/*
 * Dagger factory that produces NotificationNetworkClient by giving
 * NotificationModule.provideNotificationNetworkClient the Retrofit instance from retrofitProvider.
 * get() delegates to the static provideNotificationNetworkClient, which can also be called
 * directly with a ready Retrofit. create() wraps the module and provider in a new factory.
 */
package com.torvatec.data.feature.notification.di;

import com.torvatec.data.feature.notification.datasource.NotificationNetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Nothing is cached here: each get() calls the module again; the component's DoubleCheck keeps
 * the one @Singleton instance.
 */
public final class NotificationModule_ProvideNotificationNetworkClientFactory implements Factory<NotificationNetworkClient> {
  private final NotificationModule module;

  /**
   * Kept as a Provider, so building this factory does not resolve Retrofit; each get() resolves it
   * instead.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NotificationModule_ProvideNotificationNetworkClientFactory(NotificationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotificationNetworkClient get() {
    return provideNotificationNetworkClient(module, retrofitProvider.get());
  }

  public static NotificationModule_ProvideNotificationNetworkClientFactory create(NotificationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NotificationModule_ProvideNotificationNetworkClientFactory(module, retrofitProvider);
  }

  public static NotificationNetworkClient provideNotificationNetworkClient(NotificationModule instance,
      Retrofit retrofit) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationNetworkClient(retrofit));
  }
}
