/*
 * Dagger module that builds the profile network client from the shared Retrofit and the profile
 * repository on top of that client. Both bindings are @Singleton, so the component keeps one
 * instance of each, and the repository receives the client, the token DAO, the card DAO and the
 * cache store.
 */
package com.torvatec.data.feature.profile.di

import com.torvatec.data.feature.profile.ProfileRepositoryImpl
import com.torvatec.data.feature.profile.datasource.ProfileNetworkClient
import com.torvatec.data.storage.cache.CacheStore
import com.torvatec.data.storage.room.dao.CardDao
import com.torvatec.data.storage.room.dao.TokenStoreDao
import com.torvatec.domain.feature.profile.repository.ProfileRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class ProfileModule {

    @Provides
    @Singleton
    fun provideProfileNetworkClient(retrofit: Retrofit): ProfileNetworkClient {
        return retrofit.create(ProfileNetworkClient::class.java)
    }

    @Provides
    @Singleton
    fun provideProfileRepository(
        networkClient: ProfileNetworkClient,
        tokenStoreDao: TokenStoreDao,
        cardDao: CardDao,
        cacheStore: CacheStore
    ): ProfileRepository {
        // Named arguments mean the parameter order here need not match the constructor's order.
        return ProfileRepositoryImpl(
            networkClient = networkClient,
            cacheStore = cacheStore,
            tokenDao = tokenStoreDao,
            cardDao = cardDao,
        )
    }
}
