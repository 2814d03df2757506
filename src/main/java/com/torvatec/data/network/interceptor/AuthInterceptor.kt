/*
 * Adds a bearer token to Retrofit calls whose service method carries WithAuthorization. When the
 * stored tokens are due, it renews them through a separate Retrofit client before the call goes
 * out. intercept gets the token from getAccessToken, which may renew the refresh token first and
 * then the access token, and each renewal writes back through TokenStoreDao. A 401 response on any
 * request clears the stored tokens, so later annotated calls go out without a header until new
 * tokens are stored.
 */
package com.torvatec.data.network.interceptor

import com.torvatec.data.feature.auth.datasource.AuthNetworkClient
import com.torvatec.data.feature.auth.dto.request.RefreshTokenRequest
import com.torvatec.data.feature.auth.dto.response.token.TokenResponse
import com.torvatec.data.network.annotation.WithAuthorization
import com.torvatec.data.storage.room.dao.TokenStoreDao
import com.torvatec.data.utils.awaitResult
import com.torvatec.data.utils.date.expirationToTimestamp
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.OkHttpClient
import retrofit2.Invocation
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AuthInterceptor(
    private val tokenDao: TokenStoreDao,
) : Interceptor {

    /**
     * This is built only on first use, with its own client that lacks this interceptor, so
     * token-renewal calls never pass back through intercept.
     */
    private val networkClient: AuthNetworkClient by lazy {
        Retrofit.Builder()
            .baseUrl("https://shop.example/api/")
            .client(
                OkHttpClient.Builder()
                    .let(BaseAddressInterceptor::addTo)
                    .addInterceptor(
                        HttpLoggingInterceptor()
                            .setLevel(HttpLoggingInterceptor.Level.HEADERS)
                    )
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AuthNetworkClient::class.java)
    }

    /**
     * This runs on the OkHttp calling thread, and runBlocking holds that thread until the DAO
     * reads and any renewal calls finish.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        // Retrofit tags each request it builds with an Invocation. Requests without that tag, or
        // methods without the annotation, are sent unchanged.
        val invocation = request.tag(Invocation::class.java)
        val method = invocation?.method()
        val withAuth = method?.getAnnotation(WithAuthorization::class.java)

        if (withAuth != null) {
            val accessToken = runBlocking { getAccessToken() }
            // A null token means nothing was stored or a renewal failed, and the request then
            // proceeds without Authorization instead of failing.
            if (accessToken != null) {
                request = request.newBuilder()
                    .header("Authorization", "Bearer $accessToken")
                    .build()
            }
        }

        val response = chain.proceed(request)

        // Unauthorized: drop the stored tokens
        if (response.code == 401) {
            runBlocking { tokenDao.clear() }
        }

        return response
    }

    private suspend fun getAccessToken(): String? {
        // An access token whose expiry has passed is replaced. The refresh token is replaced first
        // when it expires within REFRESH_EXPIRATION_DAYS.
        val tokenEntity = tokenDao.getTokenEntity() ?: return null
        val isAccessTokenExpired =
            Instant.ofEpochMilli(tokenEntity.accessExpiration).isBefore(Instant.now())
        val isRefreshNearToExpire = isRefreshNearToExpire(tokenEntity.refreshExpiration)
        val refreshToken =
            if (isRefreshNearToExpire) {
                getNewRefreshToken(tokenEntity.refreshToken)
            } else {
                tokenEntity.refreshToken
            }

        return if (isAccessTokenExpired) {
            // If refresh renewal failed, the old stored refresh token is still tried.
            getNewAccessToken(refreshToken ?: tokenEntity.refreshToken)
        } else tokenEntity.accessToken
    }

    private suspend fun getNewRefreshToken(refreshToken: String): String? {
        val tokenResult: Result<TokenResponse> =
            networkClient.getNewRefreshToken(RefreshTokenRequest(refreshToken)).awaitResult()
        // On failure nothing is written, so the stored tokens stay as they were.
        if (tokenResult.exceptionOrNull() != null) return null
        val newToken = tokenResult.getOrThrow()
        val tokenExpiration = expirationToTimestamp(newToken.expireDate)
        tokenDao.updateRefreshToken(
            refreshToken = newToken.token,
            refreshExpiration = tokenExpiration,
        )
        return newToken.token
    }

    private suspend fun getNewAccessToken(refreshToken: String): String? {
        val tokenResult: Result<TokenResponse> =
            networkClient.refreshToken(RefreshTokenRequest(refreshToken)).awaitResult()
        if (tokenResult.exceptionOrNull() != null) return null
        val newToken = tokenResult.getOrThrow()
        val tokenExpiration = expirationToTimestamp(newToken.expireDate)
        // Only the access token and its expiry change here, and the refresh fields are left as
        // stored.
        tokenDao.updateAccessToken(
            accessToken = newToken.token,
            accessTokenExpiration = tokenExpiration,
        )
        return newToken.token
    }

    private suspend fun getToken(
        fetchToken: suspend () -> Result<TokenResponse>,
        saveInDatabase: suspend (tokenResponse: TokenResponse) -> Unit,
    ): String? {
        val tokenResult = fetchToken()
        return tokenResult.fold(
            onSuccess = { tokenResponse ->
                saveInDatabase(tokenResponse)
                tokenResponse.token
            },
            onFailure = { null },
        )
    }

    /**
     * Both times are compared as local date-times in the system zone. For example, if the refresh
     * token expires tomorrow at 10:00 and it is now 11:00, then expiry minus 1 day is 10:00 today,
     * which is before now, so the result is true.
     */
    private fun isRefreshNearToExpire(refreshExpiration: Long): Boolean {
        val expirationDate = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(refreshExpiration),
            ZoneId.systemDefault(),
        )
        val currentTime = LocalDateTime.now()
        return expirationDate.minusDays(REFRESH_EXPIRATION_DAYS).isBefore(currentTime)
    }

    companion object {
        /**
         * This is the window in days before refresh expiry within which the refresh token is
         * renewed.
         */
        const val REFRESH_EXPIRATION_DAYS = 1L
    }
}
