/*
 * Dagger bindings for the catalog: Retrofit builds the CatalogApi, which is then passed with the
 * CacheStore into CatalogRepositoryImpl. Both are @Singleton, so one component shares a single API
 * and a single repository.
 */
package com.torvatec.data.feature.catalog.di

import com.torvatec.data.feature.catalog.CatalogRepositoryImpl
import com.torvatec.data.feature.catalog.datasource.CatalogApi
import com.torvatec.data.storage.cache.CacheStore
import com.torvatec.domain.feature.catalog.repository.CatalogRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class CatalogModule {

    @Singleton
    @Provides
    fun provideCatalogApi(retrofit: Retrofit): CatalogApi {
        return retrofit.create(CatalogApi::class.java)
    }

    @Singleton
    @Provides
    fun provideCatalogRepository(
        catalogApi: CatalogApi,
        cacheStore: CacheStore
    ): CatalogRepository
    {
        return CatalogRepositoryImpl(
            api = catalogApi,
            cache = cacheStore
        )
    }
}
