/*
 * Dagger module wiring the favourites feature: it creates the Retrofit favourites service and
 * hands it, together with the auth and product repositories and the products DAO, to the
 * repository implementation. Both providers are singletons, so the client and repository are built
 * once per component, and Dagger must be able to supply every argument from other modules.
 */
package com.torvatec.data.feature.favourites.di

import com.torvatec.data.feature.favourites.FavouritesRepositoryImpl
import com.torvatec.data.feature.favourites.datasource.FavouritesApiClient
import com.torvatec.data.storage.room.dao.ProductsDao
import com.torvatec.domain.feature.auth.repository.AuthRepository
import com.torvatec.domain.feature.favourites.repository.FavouritesRepository
import com.torvatec.domain.feature.product.repository.ProductRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class FavouritesModule {

    @Provides
    @Singleton
    fun provideFavouritesApiClient(retrofit: Retrofit): FavouritesApiClient {
        return retrofit.create(FavouritesApiClient::class.java)
    }

    @Provides
    @Singleton
    fun provideFavouritesRepository(
        apiClient: FavouritesApiClient,
        authRepository: AuthRepository,
        productRepository: ProductRepository,
        productsDao: ProductsDao,
    ): FavouritesRepository {
        return FavouritesRepositoryImpl(
            networkClient = apiClient,
            productRepository = productRepository,
            productsDao = productsDao,
            authRepository = authRepository,
        )
    }
}
