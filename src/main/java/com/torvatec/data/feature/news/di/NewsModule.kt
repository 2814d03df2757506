/*
 * Dagger module that creates the news client from the shared Retrofit instance and combines it
 * with the cache store into the NewsRepository the domain layer injects.
 */
package com.torvatec.data.feature.news.di

import com.torvatec.data.feature.news.NewsRepositoryImpl
import com.torvatec.data.feature.news.datasource.NewsNetworkClient
import com.torvatec.data.storage.cache.CacheStore
import com.torvatec.domain.feature.news.repository.NewsRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class NewsModule {
    /**
     * Singleton scope keeps one generated client per component.
     */
    @Singleton
    @Provides
    fun provideNewsNetworkClient(retrofit: Retrofit): NewsNetworkClient = retrofit
        .create(NewsNetworkClient::class.java)

    /**
     * Also singleton, so every consumer shares this repository and its client and cache store.
     */
    @Singleton
    @Provides
    fun provideNewsRepository(
        networkClient: NewsNetworkClient,
        cacheStore: CacheStore,
    ): NewsRepository = NewsRepositoryImpl(newsNetworkClient = networkClient, cacheStore = cacheStore)
}
