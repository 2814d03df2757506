/*
 * Dagger factory that supplies FavouritesApiClient by handing FavouritesModule the Retrofit
 * instance from retrofitProvider. get() resolves Retrofit and calls the module again on every
 * call, caching nothing. create() builds the factory, and the static provide method lets a caller
 * that already holds Retrofit use the module directly.
 */
package com.torvatec.data.feature.favourites.di;

import com.torvatec.data.feature.favourites.datasource.FavouritesApiClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavouritesModule_ProvideFavouritesApiClientFactory implements Factory<FavouritesApiClient> {
  private final FavouritesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FavouritesModule_ProvideFavouritesApiClientFactory(FavouritesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FavouritesApiClient get() {
    return provideFavouritesApiClient(module, retrofitProvider.get());
  }

  public static FavouritesModule_ProvideFavouritesApiClientFactory create(FavouritesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new FavouritesModule_ProvideFavouritesApiClientFactory(module, retrofitProvider);
  }

  public static FavouritesApiClient provideFavouritesApiClient(FavouritesModule module,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideFavouritesApiClient(retrofit));
  }
}
