/*
 * Dagger factory for the profile network client: get() takes a Retrofit from its provider and
 * passes it, with the module, to the static provide method.
 */
package com.torvatec.data.feature.profile.di;

import com.torvatec.data.feature.profile.datasource.ProfileNetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProfileModule_ProvideProfileNetworkClientFactory implements Factory<ProfileNetworkClient> {
  private final ProfileModule module;

  /**
   * Resolved on each get(), not when the factory is built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ProfileModule_ProvideProfileNetworkClientFactory(ProfileModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileNetworkClient get() {
    return provideProfileNetworkClient(module, retrofitProvider.get());
  }

  public static ProfileModule_ProvideProfileNetworkClientFactory create(ProfileModule module, Provider<Retrofit> retrofitProvider) {
    return new ProfileModule_ProvideProfileNetworkClientFactory(module, retrofitProvider);
  }

  public static ProfileNetworkClient provideProfileNetworkClient(ProfileModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // client fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileNetworkClient(retrofit));
  }
}
