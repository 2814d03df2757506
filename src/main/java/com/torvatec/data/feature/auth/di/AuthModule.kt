/*
 * Dagger bindings for sign-in: the Retrofit proxy for AuthNetworkClient, and AuthRepositoryImpl
 * built over it.
 */
package com.torvatec.data.feature.auth.di

import com.torvatec.data.feature.auth.AuthRepositoryImpl
import com.torvatec.data.feature.auth.datasource.AuthNetworkClient
import com.torvatec.data.feature.auth.storageManager.UnauthorizedStorageManager
import com.torvatec.data.storage.room.dao.TokenStoreDao
import com.torvatec.domain.feature.auth.repository.AuthRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class AuthModule {

    @Provides
    @Singleton
    fun provideAuthNetworkClient(retrofit: Retrofit): AuthNetworkClient =
        retrofit.create(AuthNetworkClient::class.java)

    /**
     * Also a singleton. Along with the client, it receives the guest storage manager, which holds
     * ProductsDao and the cart and favourites APIs, and the token DAO.
     */
    @Provides
    @Singleton
    fun provideAuthRepository(
        networkClient: AuthNetworkClient,
        unauthorizedStorageManager: UnauthorizedStorageManager,
        tokenDao: TokenStoreDao,
    ): AuthRepository = AuthRepositoryImpl(networkClient, unauthorizedStorageManager, tokenDao)
}
