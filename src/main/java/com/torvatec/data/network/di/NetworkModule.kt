/*
 * Provides the app's HTTP stack through Dagger. It builds an interceptor backed by the token store
 * and another backed by app settings, wires both into one OkHttpClient, and feeds that client to a
 * Retrofit builder, which produces the Retrofit instance. Every binding is a singleton, so all
 * injected services share one client, one builder and the same interceptor objects.
 */
package com.torvatec.data.network.di

import com.torvatec.data.network.interceptor.AuthInterceptor
import com.torvatec.data.network.interceptor.BaseAddressInterceptor
import com.torvatec.data.network.interceptor.DevModeInterceptor
import com.torvatec.data.storage.room.dao.TokenStoreDao
import com.torvatec.domain.feature.settings.repository.AppSettingsRepository
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideAuthInterceptor(tokenDao: TokenStoreDao): AuthInterceptor {
        return AuthInterceptor(tokenDao)
    }

    @Provides
    @Singleton
    fun provideDevModeInterceptor(appSettingsRepository: AppSettingsRepository): DevModeInterceptor {
        return DevModeInterceptor(appSettingsRepository)
    }

    /**
     * Application interceptors run in the order they are added, so the logging interceptor sees
     * each request after the auth interceptor has set Authorization. Redacting that header keeps
     * the bearer token out of the logged headers. Connect, read and write each time out after 10
     * seconds.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        authInterceptor: AuthInterceptor,
        devModeInterceptor: DevModeInterceptor,
    ): OkHttpClient =
        OkHttpClient.Builder()
            .let(BaseAddressInterceptor::addTo)
            .addInterceptor(devModeInterceptor)
            .addInterceptor(authInterceptor)
            .addInterceptor(
                HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.HEADERS)
                    .apply { redactHeader("Authorization") }
            )
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()

    /**
     * This is a separate binding so the configured client and Gson converter can be injected
     * before any base URL is chosen.
     */
    @Provides
    @Singleton
    fun provideRetrofitBuilder(okHttpClient: OkHttpClient): Retrofit.Builder =
        Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())

    /**
     * Retrofit needs a base URL to build, and every service created from this instance resolves
     * its relative paths against it.
     */
    @Provides
    @Singleton
    fun provideRetrofit(builder: Retrofit.Builder): Retrofit =
        builder.baseUrl("http://localhost/").build()
}
