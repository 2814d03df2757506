/*
 * Supplies a CatalogApi to Dagger. Each get() takes a Retrofit from its provider and passes it to
 * the module's provideCatalogApi, so every call asks both again. checkNotNullFromProvides throws
 * NullPointerException if the module returns null.
 */
package com.torvatec.data.feature.catalog.di;

import com.torvatec.data.feature.catalog.datasource.CatalogApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogModule_ProvideCatalogApiFactory implements Factory<CatalogApi> {
  private final CatalogModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CatalogModule_ProvideCatalogApiFactory(CatalogModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CatalogApi get() {
    return provideCatalogApi(module, retrofitProvider.get());
  }

  /**
   * Only stores the module and the provider. Nothing is built until get() runs.
   */
  public static CatalogModule_ProvideCatalogApiFactory create(CatalogModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CatalogModule_ProvideCatalogApiFactory(module, retrofitProvider);
  }

  public static CatalogApi provideCatalogApi(CatalogModule module,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideCatalogApi(retrofit));
  }
}
