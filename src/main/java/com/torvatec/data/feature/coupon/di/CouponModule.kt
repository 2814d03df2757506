/*
 * Provides Dagger singleton bindings: the API client is built from the injected Retrofit instance,
 * and the repository is built from that client and the CacheStore.
 */
package com.torvatec.data.feature.coupon.di

import com.torvatec.data.feature.coupon.CouponRepositoryImpl
import com.torvatec.data.feature.coupon.datasource.CouponApiClient
import com.torvatec.data.storage.cache.CacheStore
import com.torvatec.domain.feature.coupon.repository.CouponRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class CouponModule {

    @Provides
    @Singleton
    fun provideCouponApiClient(retrofit: Retrofit): CouponApiClient {
        // Retrofit creates a runtime implementation of the annotated interface, so each endpoint
        // maps to one HTTP call.
        return retrofit.create(CouponApiClient::class.java)
    }

    @Provides
    @Singleton
    fun provideCouponRepository(
        apiClient: CouponApiClient,
        cacheStore: CacheStore
    ): CouponRepository {
        return CouponRepositoryImpl(apiClient, cacheStore)
    }
}
