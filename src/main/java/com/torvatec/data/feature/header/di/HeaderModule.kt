/*
 * Dagger module that creates the header network client from the shared Retrofit instance and
 * passes it, with the cache store, into the header repository; both bindings are singletons.
 */
package com.torvatec.data.feature.header.di

import com.torvatec.data.feature.header.HeaderRepositoryImpl
import com.torvatec.data.feature.header.datasource.HeaderNetworkClient
import com.torvatec.data.storage.cache.CacheStore
import com.torvatec.domain.feature.header.repository.HeaderRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class HeaderModule {
    @Provides
    @Singleton
    fun provideHeaderNetworkClient(retrofit: Retrofit): HeaderNetworkClient {
        return retrofit.create(HeaderNetworkClient::class.java)
    }

    @Provides
    @Singleton
    fun provideHeaderRepository(
        networkClient: HeaderNetworkClient,
        cacheStore: CacheStore
    ): HeaderRepository {
        // The repository depends on the client provided above, so Dagger builds the client first
        // and reuses that same instance here.
        return HeaderRepositoryImpl(
            networkClient = networkClient,
            cacheStore = cacheStore,
        )
    }
}
