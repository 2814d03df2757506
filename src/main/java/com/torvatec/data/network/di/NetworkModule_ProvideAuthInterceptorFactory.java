/*
 * Dagger factory for the module's auth interceptor binding. The token DAO is resolved from its
 * provider on each get() and passed with the module to provideAuthInterceptor, which rejects a
 * null result with NullPointerException.
 */
package com.torvatec.data.network.di;

import com.torvatec.data.network.interceptor.AuthInterceptor;
import com.torvatec.data.storage.room.dao.TokenStoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the interceptor that attaches and refreshes the access token kept by the token DAO.
 */
public final class NetworkModule_ProvideAuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final NetworkModule module;

  /**
   * Not resolved in the constructor, so no DAO is requested until get() runs.
   */
  private final Provider<TokenStoreDao> tokenDaoProvider;

  public NetworkModule_ProvideAuthInterceptorFactory(NetworkModule module, Provider<TokenStoreDao> tokenDaoProvider) {
    this.module = module;
    this.tokenDaoProvider = tokenDaoProvider;
  }

  @Override
  public AuthInterceptor get() {
    return provideAuthInterceptor(module, tokenDaoProvider.get());
  }

  public static NetworkModule_ProvideAuthInterceptorFactory create(NetworkModule module, Provider<TokenStoreDao> tokenDaoProvider) {
    return new NetworkModule_ProvideAuthInterceptorFactory(module, tokenDaoProvider);
  }

  public static AuthInterceptor provideAuthInterceptor(NetworkModule module, TokenStoreDao tokenDao) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthInterceptor(tokenDao));
  }
}
