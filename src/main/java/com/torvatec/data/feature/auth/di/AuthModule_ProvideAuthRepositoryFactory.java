/*
 * Factory behind the AuthRepository binding. get() resolves its three inputs from their providers
 * and passes them to the static provideAuthRepository, which calls the module method and throws
 * NullPointerException if it returns null. Because it requests an AuthNetworkClient, building the
 * repository also builds or reuses the sign-in Retrofit proxy.
 */
package com.torvatec.data.feature.auth.di;

import com.torvatec.data.feature.auth.datasource.AuthNetworkClient;
import com.torvatec.data.feature.auth.storageManager.UnauthorizedStorageManager;
import com.torvatec.data.storage.room.dao.TokenStoreDao;
import com.torvatec.domain.feature.auth.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the sign-in repository from the API, the guest storage manager and the token DAO.
 */
public final class AuthModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final AuthModule module;

  private final Provider<AuthNetworkClient> networkClientProvider;

  private final Provider<UnauthorizedStorageManager> unauthorizedStorageManagerProvider;

  private final Provider<TokenStoreDao> tokenDaoProvider;

  /**
   * Providers are stored, not resolved, so constructing the factory creates none of the
   * dependencies.
   */
  public AuthModule_ProvideAuthRepositoryFactory(AuthModule module, Provider<AuthNetworkClient> networkClientProvider, Provider<UnauthorizedStorageManager> unauthorizedStorageManagerProvider, Provider<TokenStoreDao> tokenDaoProvider) {
    this.module = module;
    this.networkClientProvider = networkClientProvider;
    this.unauthorizedStorageManagerProvider = unauthorizedStorageManagerProvider;
    this.tokenDaoProvider = tokenDaoProvider;
  }

  @Override
  public AuthRepository get() {
    // Arguments are evaluated left to right: network client, storage manager, then DAO. An
    // exception in any get() stops the later ones, and no repository is built.
    return provideAuthRepository(module, networkClientProvider.get(), unauthorizedStorageManagerProvider.get(), tokenDaoProvider.get());
  }

  public static AuthModule_ProvideAuthRepositoryFactory create(AuthModule module, Provider<AuthNetworkClient> networkClientProvider, Provider<UnauthorizedStorageManager> unauthorizedStorageManagerProvider, Provider<TokenStoreDao> tokenDaoProvider) {
    return new AuthModule_ProvideAuthRepositoryFactory(module, networkClientProvider, unauthorizedStorageManagerProvider, tokenDaoProvider);
  }

  /**
   * Parameter order must match the module method: client, storage manager, DAO.
   */
  public static AuthRepository provideAuthRepository(AuthModule module, AuthNetworkClient networkClient, UnauthorizedStorageManager unauthorizedStorageManager, TokenStoreDao tokenDao) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthRepository(networkClient, unauthorizedStorageManager, tokenDao));
  }
}
