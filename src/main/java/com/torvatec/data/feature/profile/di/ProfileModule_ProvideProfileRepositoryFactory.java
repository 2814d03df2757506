/*
 * Dagger factory for the profile repository. Each get() pulls the network client, token DAO, card
 * DAO and cache store from their providers, in that order, and hands them with the module to
 * provideProfileRepository. The factory keeps no instance itself, so each get() runs the module
 * method again, and a null result is rejected by the static provide method.
 */
package com.torvatec.data.feature.profile.di;

import com.torvatec.data.feature.profile.datasource.ProfileNetworkClient;
import com.torvatec.data.storage.cache.CacheStore;
import com.torvatec.data.storage.room.dao.CardDao;
import com.torvatec.data.storage.room.dao.TokenStoreDao;
import com.torvatec.domain.feature.profile.repository.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final ProfileModule module;

  private final Provider<ProfileNetworkClient> networkClientProvider;

  private final Provider<TokenStoreDao> tokenStoreDaoProvider;

  private final Provider<CardDao> cardDaoProvider;

  private final Provider<CacheStore> cacheStoreProvider;

  /**
   * Only stores the providers, so building the factory creates none of the dependencies.
   */
  public ProfileModule_ProvideProfileRepositoryFactory(ProfileModule module, Provider<ProfileNetworkClient> networkClientProvider, Provider<TokenStoreDao> tokenStoreDaoProvider, Provider<CardDao> cardDaoProvider, Provider<CacheStore> cacheStoreProvider) {
    this.module = module;
    this.networkClientProvider = networkClientProvider;
    this.tokenStoreDaoProvider = tokenStoreDaoProvider;
    this.cardDaoProvider = cardDaoProvider;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  @Override
  public ProfileRepository get() {
    // Argument order must follow the static method's parameters (client, token DAO, card DAO,
    // cache store), which is also the module method's order.
    return provideProfileRepository(module, networkClientProvider.get(), tokenStoreDaoProvider.get(), cardDaoProvider.get(), cacheStoreProvider.get());
  }

  public static ProfileModule_ProvideProfileRepositoryFactory create(ProfileModule module, Provider<ProfileNetworkClient> networkClientProvider, Provider<TokenStoreDao> tokenStoreDaoProvider, Provider<CardDao> cardDaoProvider, Provider<CacheStore> cacheStoreProvider) {
    return new ProfileModule_ProvideProfileRepositoryFactory(module, networkClientProvider, tokenStoreDaoProvider, cardDaoProvider, cacheStoreProvider);
  }

  public static ProfileRepository provideProfileRepository(ProfileModule instance, ProfileNetworkClient networkClient, TokenStoreDao tokenStoreDao, CardDao cardDao, CacheStore cacheStore) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileRepository(networkClient, tokenStoreDao, cardDao, cacheStore));
  }
}
