/*
 * Dagger module that builds the cart API from the shared Retrofit instance and wires it into the
 * cart repository. Neither provider is scoped, so Dagger builds a new instance on every request.
 */
package com.torvatec.data.feature.cart.di

import com.torvatec.data.feature.cart.CartRepositoryImpl
import com.torvatec.data.feature.cart.datasource.CartApi
import com.torvatec.data.storage.room.dao.ProductsDao
import com.torvatec.domain.feature.auth.repository.AuthRepository
import com.torvatec.domain.feature.cart.repository.CartRepository
import com.torvatec.domain.feature.product.repository.ProductRepository
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.create

@Module
class CartModule {
    @Provides
    fun provideCartApi(retrofit: Retrofit): CartApi = retrofit.create()

    @Provides
    fun provideCartRepository(
        cartApi: CartApi,
        productRepository: ProductRepository,
        productsDao: ProductsDao,
        authRepository: AuthRepository
    ): CartRepository = CartRepositoryImpl(
        cartApi,
        authRepository,
        productsDao,
        productRepository
    )
}
