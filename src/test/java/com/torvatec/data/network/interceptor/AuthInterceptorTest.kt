/*
 * Checks the auth interceptor on raw Retrofit calls to AuthNetworkClient. The client is built the
 * way the app builds it, over the token DAO of an in-memory Room database, with a StubServer
 * started per test instance. One test stores an expired access token and a soon-expiring refresh
 * token and expects both to be renewed and sent. The other stores a token the server does not know
 * and expects the 401 to clear the stored pair.
 */
package com.torvatec.data.network.interceptor

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.torvatec.data.feature.auth.datasource.AuthNetworkClient
import com.torvatec.data.feature.auth.dto.request.SecureCodeDto
import com.torvatec.data.feature.settings.di.SettingsModule
import com.torvatec.data.network.di.NetworkModule
import com.torvatec.data.storage.di.StorageModule
import com.torvatec.data.storage.room.MhandDatabase
import com.torvatec.data.storage.room.entity.auth.TokenEntity
import com.torvatec.stubs.server.StubServer
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

// A plain Application hosts these: what they test is built through the modules' providers.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthInterceptorTest {
    /**
     * Set before api is built.
     */
    private val server = StubServer().start().also { System.setProperty(BaseAddressInterceptor.PROPERTY, it.baseUrl) }
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, MhandDatabase::class.java).build()
    private val storage = StorageModule()
    private val tokenDao = storage.provideTokenStoreDao(db)
    /**
     * create gives the bare interface, so a non-2xx answer throws an HttpException instead of
     * coming back as a Result.
     */
    private val api: AuthNetworkClient = NetworkModule().run {
        val settings = SettingsModule().provideAppSettingsRepository(storage.provideDataStoreClient(context))
        val client = provideOkHttpClient(provideAuthInterceptor(tokenDao), provideDevModeInterceptor(settings))
        provideRetrofit(provideRetrofitBuilder(client)).create(AuthNetworkClient::class.java)
    }

    @After
    fun tearDown() {
        System.clearProperty(BaseAddressInterceptor.PROPERTY)
        server.close()
        db.close()
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndSent() = runBlocking {
        // The refresh token expires within a day, so it is renewed before the access token.
        val refresh = server.accounts.issueRefresh(PHONE).token
        // Under a day away, which the comment above says makes the refresh token due for renewal.
        val inAnHour = Instant.now().plusSeconds(3600).toEpochMilli()
        // An expiration of 0 is far in the past, so the interceptor must refresh before it sends
        // anything.
        tokenDao.insertToken(TokenEntity(accessToken = "expired", accessExpiration = 0, refreshToken = refresh, refreshExpiration = inAnHour))

        api.sendSecureCode(SecureCodeDto(code = 1234))

        // !! fails the test if the tokens were cleared instead of renewed.
        val stored = tokenDao.getTokenEntity()!!
        // The stored access token maps back to the phone, so the server issued it and it is no
        // longer "expired".
        assertEquals(PHONE, server.accounts.phoneOf(stored.accessToken))
        assertNotEquals(refresh, stored.refreshToken)
        assertEquals(PHONE, server.accounts.phoneOfRefresh(stored.refreshToken))
        // The renewed refresh token expires later than the old one did.
        assertTrue(stored.refreshExpiration > inAnHour)
        // A follow-up call with the stored pair goes through.
        assertTrue(api.confirmSecureCode(SecureCodeDto(code = 1234, phone = PHONE)).isSuccessful)
    }

    @Test
    fun unauthorizedAnswerClearsTheTokens() {
        val later = Instant.now().plusSeconds(30L * 24 * 3600).toEpochMilli()
        // Both tokens look valid for 30 days, so they are sent without a refresh, but the server
        // does not know them.
        runBlocking { tokenDao.insertToken(TokenEntity(accessToken = "revoked", accessExpiration = later, refreshToken = "r", refreshExpiration = later)) }

        val error = assertThrows(HttpException::class.java) { runBlocking { api.sendSecureCode(SecureCodeDto(code = 1234)) } }

        assertEquals(401, error.code())
        // After the 401 no token pair is left.
        assertNull(runBlocking { tokenDao.getTokenEntity() })
    }

    private companion object {
        const val PHONE = "79990001122"
    }
}
