/*
 * Dagger module that builds the splash network client from the Retrofit binding and hands it to
 * the repository; both are kept as singletons.
 */
package com.torvatec.data.feature.splash.di

import com.torvatec.data.feature.splash.SplashRepositoryImpl
import com.torvatec.data.feature.splash.datasource.SplashNetworkClient
import com.torvatec.domain.feature.splash.SplashRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class SplashModule {

    /**
     * Retrofit generates the implementation at runtime from the interface's annotations.
     */
    @Provides
    @Singleton
    fun provideSplashNetworkClient(retrofit: Retrofit): SplashNetworkClient =
        retrofit.create(SplashNetworkClient::class.java)

    /**
     * Bound to the domain interface, so callers depend on SplashRepository rather than the
     * implementation.
     */
    @Provides
    @Singleton
    fun provideSplashRepository(
        networkClient: SplashNetworkClient
    ): SplashRepository = SplashRepositoryImpl(networkClient)
}
