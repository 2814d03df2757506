/*
 * Factory behind the CardNetworkClient binding. get() resolves a Retrofit on each call and gives
 * it to the static provideCardNetworkClient, which runs the module method and throws
 * NullPointerException if that returns null.
 */
package com.torvatec.data.feature.card.di;

import com.torvatec.data.feature.card.datasource.CardNetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import retrofit2.Retrofit;

public final class CardModule_ProvideCardNetworkClientFactory implements Factory<CardNetworkClient> {
  private final CardModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CardModule_ProvideCardNetworkClientFactory(CardModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CardNetworkClient get() {
    // Each call builds a new client; the single instance comes from the component honouring
    // @Singleton, not from this class.
    return provideCardNetworkClient(module, retrofitProvider.get());
  }

  public static CardModule_ProvideCardNetworkClientFactory create(CardModule module, Provider<Retrofit> retrofitProvider) {
    return new CardModule_ProvideCardNetworkClientFactory(module, retrofitProvider);
  }

  public static CardNetworkClient provideCardNetworkClient(CardModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardNetworkClient(retrofit));
  }
}
