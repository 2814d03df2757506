/*
 * Dagger module that builds ProductApi from Retrofit and wires it, together with ProductsDao,
 * AuthRepository and CacheStore, into a ProductRepositoryImpl exposed as ProductRepository.
 * Neither @Provides method carries a scope annotation, so Dagger calls it for each request.
 */
package com.torvatec.data.feature.product.di

import com.torvatec.data.feature.product.ProductRepositoryImpl
import com.torvatec.data.feature.product.datasource.ProductApi
import com.torvatec.data.storage.cache.CacheStore
import com.torvatec.data.storage.room.dao.ProductsDao
import com.torvatec.domain.feature.auth.repository.AuthRepository
import com.torvatec.domain.feature.product.repository.ProductRepository
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ProductModule {
    @Provides
    fun provideProductsApi(retrofit: Retrofit): ProductApi = retrofit.create(ProductApi::class.java)

    @Provides
    fun provideProductRepository(
        api: ProductApi,
        productsDao: ProductsDao,
        authRepository: AuthRepository,
        cacheStore: CacheStore
    ): ProductRepository = ProductRepositoryImpl(api, productsDao, authRepository, cacheStore)
}
