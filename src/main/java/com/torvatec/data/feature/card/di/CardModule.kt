/*
 * Dagger bindings for the card feature: CardNetworkClient as a Retrofit proxy, and
 * CardRepositoryImpl combining the Room CardDao, that client and CacheStore. Both bindings are
 * @Singleton.
 */
package com.torvatec.data.feature.card.di

import com.torvatec.data.feature.card.CardRepositoryImpl
import com.torvatec.data.feature.card.datasource.CardNetworkClient
import com.torvatec.data.storage.cache.CacheStore
import com.torvatec.data.storage.room.dao.CardDao
import com.torvatec.domain.feature.card.repository.CardRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class CardModule {

    @Provides
    @Singleton
    fun provideCardNetworkClient(retrofit: Retrofit): CardNetworkClient {
        return retrofit.create(CardNetworkClient::class.java)
    }

    /**
     * One repository per component, so every user of card data shares it.
     */
    @Provides
    @Singleton
    fun provideCardRepository(
        cardDao: CardDao,
        networkClient: CardNetworkClient,
        cacheStore: CacheStore
    ): CardRepository {
        // Argument order is DAO, client, cache, matching CardRepositoryImpl's constructor.
        return CardRepositoryImpl(cardDao, networkClient, cacheStore)
    }
}
