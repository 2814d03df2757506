/*
 * Factory behind the AuthNetworkClient binding. get() resolves a Retrofit on every call and hands
 * it to the static provideAuthNetworkClient, which runs the module method and throws
 * NullPointerException on null.
 */
package com.torvatec.data.feature.auth.di;

import com.torvatec.data.feature.auth.datasource.AuthNetworkClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates the sign-in API on the shared Retrofit instance.
 */
public final class AuthModule_ProvideAuthNetworkClientFactory implements Factory<AuthNetworkClient> {
  private final AuthModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthModule_ProvideAuthNetworkClientFactory(AuthModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthNetworkClient get() {
    // Nothing is cached here; because the module method is @Singleton, the component, not this
    // factory, keeps the single instance.
    return provideAuthNetworkClient(module, retrofitProvider.get());
  }

  public static AuthModule_ProvideAuthNetworkClientFactory create(AuthModule module, Provider<Retrofit> retrofitProvider) {
    return new AuthModule_ProvideAuthNetworkClientFactory(module, retrofitProvider);
  }

  public static AuthNetworkClient provideAuthNetworkClient(AuthModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthNetworkClient(retrofit));
  }
}
