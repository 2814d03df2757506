/*
 * Factory behind the CardRepository binding. get() resolves the DAO, network client and cache
 * store from their providers and passes them to the static provideCardRepository, which calls the
 * module method and throws NullPointerException on null. Construction only stores the providers,
 * so nothing is resolved until get().
 */
package com.torvatec.data.feature.card.di;

import com.torvatec.data.feature.card.datasource.CardNetworkClient;
import com.torvatec.data.storage.cache.CacheStore;
import com.torvatec.data.storage.room.dao.CardDao;
import com.torvatec.domain.feature.card.repository.CardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardModule_ProvideCardRepositoryFactory implements Factory<CardRepository> {
  private final CardModule module;

  private final Provider<CardDao> cardDaoProvider;

  private final Provider<CardNetworkClient> networkClientProvider;

  private final Provider<CacheStore> cacheStoreProvider;

  /**
   * Every provider must be non-null by the time get() runs; none is checked here.
   */
  public CardModule_ProvideCardRepositoryFactory(CardModule module, Provider<CardDao> cardDaoProvider, Provider<CardNetworkClient> networkClientProvider, Provider<CacheStore> cacheStoreProvider) {
    this.module = module;
    this.cardDaoProvider = cardDaoProvider;
    this.networkClientProvider = networkClientProvider;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  @Override
  public CardRepository get() {
    // Providers are read left to right: DAO, client, then cache. If one throws, the later ones are
    // never asked and no repository results.
    return provideCardRepository(module, cardDaoProvider.get(), networkClientProvider.get(), cacheStoreProvider.get());
  }

  public static CardModule_ProvideCardRepositoryFactory create(CardModule module, Provider<CardDao> cardDaoProvider, Provider<CardNetworkClient> networkClientProvider, Provider<CacheStore> cacheStoreProvider) {
    return new CardModule_ProvideCardRepositoryFactory(module, cardDaoProvider, networkClientProvider, cacheStoreProvider);
  }

  /**
   * Callable directly with ready dependencies, skipping the providers.
   */
  public static CardRepository provideCardRepository(CardModule instance, CardDao cardDao, CardNetworkClient networkClient, CacheStore cacheStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardRepository(cardDao, networkClient, cacheStore));
  }
}
