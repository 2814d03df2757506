/*
 * Dagger module that wires the shops feature: Retrofit builds the network client from the
 * annotated interface, and the repository gets that client plus the shared cache store.
 */
package com.torvatec.data.feature.shops.di

import com.torvatec.data.feature.shops.ShopsRepositoryImpl
import com.torvatec.data.feature.shops.datasource.ShopsNetworkClient
import com.torvatec.data.storage.cache.CacheStore
import com.torvatec.domain.feature.shops.repository.ShopsRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class ShopsModule {

    @Provides
    @Singleton
    fun provideShopsNetworkClient(retrofit: Retrofit): ShopsNetworkClient =
        retrofit.create(ShopsNetworkClient::class.java)

    @Provides
    @Singleton
    fun provideShopsRepository(
        networkClient: ShopsNetworkClient,
        cacheStore: CacheStore,
    ): ShopsRepository = ShopsRepositoryImpl(networkClient, cacheStore)
}
