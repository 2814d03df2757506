/*
 * Implements the domain's auth repository on top of a network client, a Room token table and a
 * store of guest data. The code-confirming calls send the phone and code, with the code parsed to
 * an Int. On a successful reply, writeTokenToRoom replaces the stored tokens and then moves guest
 * data to the account. isLoggedIn only checks that a token row exists. Every call is wrapped in
 * runCatching, so a thrown error comes back as false, as a failed Result or, for requestSmsCode,
 * as nothing.
 */
package com.torvatec.data.feature.auth

import android.util.Log
import com.torvatec.data.feature.auth.datasource.AuthNetworkClient
import com.torvatec.data.feature.auth.dto.request.PostCodeBody
import com.torvatec.data.feature.auth.dto.request.RequestCodeBody
import com.torvatec.data.feature.auth.dto.request.RequestSmsBody
import com.torvatec.data.feature.auth.dto.request.SecureCodeDto
import com.torvatec.data.feature.auth.dto.response.token.TokensResponse
import com.torvatec.data.feature.auth.storageManager.UnauthorizedStorageManager
import com.torvatec.data.storage.room.dao.TokenStoreDao
import com.torvatec.data.storage.room.entity.auth.TokenEntity
import com.torvatec.data.utils.date.expirationToTimestamp
import com.torvatec.domain.feature.auth.repository.AuthRepository

class AuthRepositoryImpl(
    private val authorizedApiClient: AuthNetworkClient,
    private val unauthorizedStorageManager: UnauthorizedStorageManager,
    private val tokenDao: TokenStoreDao
) : AuthRepository {
    /**
     * A DAO error also yields false, since runCatching turns any throw into failure; token expiry
     * is not checked here.
     */
    override suspend fun isLoggedIn(): Boolean {
        return kotlin.runCatching {
            // A missing token counts as not logged in
            requireNotNull(tokenDao.getTokenEntity())
            Log.d("token", "token loaded")
        }.isSuccess
    }

    override suspend fun requestCode(phone: String, refCode: String): Result<Boolean> {
        return kotlin.runCatching {
            // True only when a body exists and its create flag is true; a response with no body
            // gives false inside a successful Result.
            authorizedApiClient.requestAuthCode(
                RequestCodeBody(
                    phone = phone,
                    refCode = refCode
                )
            ).body()?.create == true
        }
    }

    override suspend fun resendCode(phone: String): Boolean {
        return kotlin.runCatching {
            // refCode is sent empty for a resend, and any thrown error maps to false through
            // getOrDefault.
            authorizedApiClient.resendCode(
                RequestCodeBody(
                    phone = phone,
                    refCode = "",
                )
            ).isSuccessful
        }.getOrDefault(false)
    }

    override suspend fun sendConfirmationCode(
        phone: String,
        code: String
    ): Result<Boolean> {
        return kotlin.runCatching {
            // code.toInt() throws on a code such as "12a4", which becomes a failed Result before
            // any request is sent.
            val res = authorizedApiClient.postAuthCode(
                PostCodeBody(
                    phone = phone,
                    code = code.toInt()
                )
            )

            val tokens = res.body()
            // The result is still true when a successful response carries no tokens; in that case
            // none are stored.
            if (res.isSuccessful && tokens != null) {
                writeTokenToRoom(tokens)
            }

            res.isSuccessful
        }
    }

    override suspend fun sendSecureCode(code: String): Boolean {
        return kotlin.runCatching {
            // Success means only that the call returned without throwing; the reply itself is not
            // read.
            authorizedApiClient
                .sendSecureCode(
                    SecureCodeDto(
                        code = code.toInt()
                    )
                )
        }.isSuccess
    }

    override suspend fun requestSmsCode(phone: String) {
        // Errors are dropped and the caller gets no result.
        kotlin.runCatching {
            authorizedApiClient
                .requestSms(RequestSmsBody(phone = phone))
        }
    }

    override suspend fun confirmSecureCode(code: String, phone: String): Result<Boolean> {
        return kotlin.runCatching {
            val result = authorizedApiClient
                .confirmSecureCode(SecureCodeDto(code = code.toInt(), phone = phone))

            // Only status 200 stores tokens, and any other status, other 2xx codes included, gives
            // false. A 200 with no body throws at !! and yields a failed Result.
            if (result.code() == 200) {
                writeTokenToRoom(result.body()!!)
                true
            } else {
                false
            }
        }
    }

    private suspend fun writeTokenToRoom(tokens: TokensResponse) {
        // Clearing first leaves only the new pair in the table, with both expiry dates converted
        // to timestamps.
        tokenDao.clear()
        tokenDao.insertToken(
            TokenEntity(
                accessToken = tokens.access.token,
                accessExpiration = expirationToTimestamp(tokens.access.expireDate),
                refreshToken = tokens.refresh.token,
                refreshExpiration = expirationToTimestamp(tokens.refresh.expireDate),
            )
        )
        // What the guest kept on this device now goes to the signed-in account.
        unauthorizedStorageManager.moveToAccount()
    }
}
