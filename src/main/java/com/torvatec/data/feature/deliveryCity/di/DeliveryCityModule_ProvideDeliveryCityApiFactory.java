/*
 * Supplies the DeliveryCityApi by passing the Retrofit from its provider, with the stored
 * DeliveryCityModule, to provideDeliveryCityApi. The static method does the work, so get() and
 * direct callers share one path. create is the same as the constructor.
 */
package com.torvatec.data.feature.deliveryCity.di;

import com.torvatec.data.feature.deliveryCity.datasource.DeliveryCityApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Nothing is cached here: each get() calls the module again; the component's DoubleCheck keeps
 * the one @Singleton instance.
 */
public final class DeliveryCityModule_ProvideDeliveryCityApiFactory implements Factory<DeliveryCityApi> {
  private final DeliveryCityModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Both arguments are stored as given; nothing is read until get().
   */
  public DeliveryCityModule_ProvideDeliveryCityApiFactory(DeliveryCityModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeliveryCityApi get() {
    // The Retrofit provider is read each time, before the module is called.
    return provideDeliveryCityApi(module, retrofitProvider.get());
  }

  public static DeliveryCityModule_ProvideDeliveryCityApiFactory create(DeliveryCityModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DeliveryCityModule_ProvideDeliveryCityApiFactory(module, retrofitProvider);
  }

  public static DeliveryCityApi provideDeliveryCityApi(DeliveryCityModule instance,
      Retrofit retrofit) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeliveryCityApi(retrofit));
  }
}
