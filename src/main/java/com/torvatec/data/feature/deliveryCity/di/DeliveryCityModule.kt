/*
 * Dagger module that builds the city-search Retrofit service from the shared Retrofit instance and
 * wraps it, with the cache store, in the repository implementation, each created once per
 * component.
 */
package com.torvatec.data.feature.deliveryCity.di

import com.torvatec.data.feature.deliveryCity.DeliveryCityRepositoryImpl
import com.torvatec.data.feature.deliveryCity.datasource.DeliveryCityApi
import com.torvatec.data.storage.cache.CacheStore
import com.torvatec.domain.feature.deliveryCity.repository.DeliveryCityRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class DeliveryCityModule {

    @Provides
    @Singleton
    fun provideDeliveryCityApi(
        retrofit: Retrofit
    ): DeliveryCityApi {
        return retrofit.create(DeliveryCityApi::class.java)
    }

    @Provides
    @Singleton
    fun provideDeliveryCityRepository(
        api: DeliveryCityApi,
        cacheStore: CacheStore
    ): DeliveryCityRepository {
        // Callers depend on the DeliveryCityRepository interface, not on this implementation.
        return DeliveryCityRepositoryImpl(
            api = api,
            cacheStore = cacheStore
        )
    }
}
