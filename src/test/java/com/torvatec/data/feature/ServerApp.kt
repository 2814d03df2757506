/*
 * Builds the app's storage and network through the modules' providers for tests that wrap it in
 * use. It starts a StubServer and publishes its URL, opens the database through provideRoom,
 * exposes the token and card DAOs and a shared cache store, and builds Retrofit over the auth
 * interceptor on tokenDao. signIn puts a server-issued token pair into that DAO, and close clears
 * the property, stops the server and closes the database.
 */
package com.torvatec.data.feature

import androidx.test.core.app.ApplicationProvider
import com.torvatec.data.feature.settings.di.SettingsModule
import com.torvatec.data.network.di.NetworkModule
import com.torvatec.data.network.interceptor.BaseAddressInterceptor
import com.torvatec.data.storage.di.StorageModule
import com.torvatec.data.storage.room.entity.auth.TokenEntity
import com.torvatec.stubs.server.StubServer
import kotlinx.coroutines.runBlocking

/** The app's storage and network, built through the modules' providers, against a running stand-in server. */
class ServerApp : AutoCloseable {
    /**
     * Started first so that the property is already set when retrofit below is built.
     */
    val server = StubServer().start().also { System.setProperty(BaseAddressInterceptor.PROPERTY, it.baseUrl) }
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val storage = StorageModule()
    val database = storage.provideRoom(context)
    val tokenDao = storage.provideTokenStoreDao(database)
    val cardDao = storage.provideCardDao(database)
    val cacheStore = storage.provideCacheStore()
    val retrofit = NetworkModule().run {
        val settings = SettingsModule().provideAppSettingsRepository(storage.provideDataStoreClient(context))
        provideRetrofit(provideRetrofitBuilder(provideOkHttpClient(provideAuthInterceptor(tokenDao), provideDevModeInterceptor(settings))))
    }

    /** Stores tokens the server issued for [phone], as the sign-in does. */
    fun signIn(phone: String) = runBlocking {
        // One year ahead in milliseconds (365 × 24 × 3600 × 1000 = 31,536,000,000), used for both
        // expirations so that no refresh happens during a test.
        val year = System.currentTimeMillis() + 365L * 24 * 3600 * 1000
        // Positional arguments: id 0, access token, its expiry, refresh token, its expiry.
        tokenDao.insertToken(TokenEntity(0, server.accounts.issueAccess(phone).token, year, server.accounts.issueRefresh(phone).token, year))
    }

    override fun close() {
        System.clearProperty(BaseAddressInterceptor.PROPERTY)
        server.close()
        database.close()
    }
}
