/*
 * Builds the network stack: a TokenDao-backed AuthInterceptor and a DevToolsRepository-backed
 * DevModeInterceptor are combined with a header logger into one OkHttpClient, which a shared Gson
 * Retrofit.Builder wraps. The two API interfaces are created from that builder with different base
 * URLs, so both send every request through the same interceptors and the same 60-second connect,
 * read and write timeouts. Every binding is a singleton, so each of these objects is built once
 * per component.
 */
package com.torvatec.data.di

import com.torvatec.data.network.client.AuthorizedApiClient
import com.torvatec.data.network.client.UnauthorizedApiClient
import com.torvatec.data.network.interceptor.AuthInterceptor
import com.torvatec.data.network.interceptor.DevModeInterceptor
import com.torvatec.data.storage.dao.TokenDao
import com.torvatec.domain.repository.DevToolsRepository
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class RemoteModule {

    @Provides
    @Singleton
    fun provideAuthInterceptor(tokenDao: TokenDao): AuthInterceptor = AuthInterceptor(tokenDao)

    @Provides
    @Singleton
    fun provideDevModeInterceptor(
        devToolsRepository: DevToolsRepository
    ): DevModeInterceptor = DevModeInterceptor(devToolsRepository)

    @Provides
    @Singleton
    fun provideOkHttpClient(
        authInterceptor: AuthInterceptor,
        devModeInterceptor: DevModeInterceptor
    ): OkHttpClient {
        val logging = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.HEADERS
        }

        // OkHttp runs application interceptors in the order they are added, so the logger records
        // the request headers before authInterceptor handles the request, and responses pass back
        // through the three interceptors in reverse.
        return OkHttpClient.Builder()
            .addInterceptor(devModeInterceptor)
            .addInterceptor(logging)
            .addInterceptor(authInterceptor)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    @Singleton
    fun provideRetrofitBuilder(okHttpClient: OkHttpClient): Retrofit.Builder =
        Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())

    @Provides
    @Singleton
    fun provideMhandApiClient(retrofitBuilder: Retrofit.Builder): UnauthorizedApiClient =
        retrofitBuilder
            .baseUrl("https://shop-api.example/api/v2/")
            .build()
            .create(UnauthorizedApiClient::class.java)

    @Provides
    @Singleton
    fun provideAvtovozApiClient(retrofitBuilder: Retrofit.Builder): AuthorizedApiClient =
        retrofitBuilder
            .baseUrl("https://dev.loyalty-api.example/api/v2/")
            .build()
            .create(AuthorizedApiClient::class.java)
}
