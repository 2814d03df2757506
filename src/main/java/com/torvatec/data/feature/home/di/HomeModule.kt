/*
 * Dagger module that binds HomeRepository to HomeRepositoryImpl and builds HomeNetworkClient from
 * the injected Retrofit; the repository needs that client plus a CacheStore, so Dagger resolves
 * the client first.
 */
package com.torvatec.data.feature.home.di

import com.torvatec.data.feature.home.HomeRepositoryImpl
import com.torvatec.data.feature.home.datasource.HomeNetworkClient
import com.torvatec.data.storage.cache.CacheStore
import com.torvatec.domain.feature.home.repository.HomeRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class HomeModule {

    @Provides
    @Singleton
    fun provideHomeRepository(
        networkClient: HomeNetworkClient,
        cacheStore: CacheStore
    ): HomeRepository =
        HomeRepositoryImpl(
            networkClient = networkClient,
            cacheStore = cacheStore
        )

    /**
     * Singleton scope shares one generated client.
     */
    @Provides
    @Singleton
    fun provideHomeNetworkClient(retrofit: Retrofit): HomeNetworkClient = retrofit.create(HomeNetworkClient::class.java)
}
