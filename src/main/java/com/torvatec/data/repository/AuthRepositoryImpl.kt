package com.torvatec.data.repository

import android.util.Log
import com.torvatec.data.network.client.AuthorizedApiClient
import com.torvatec.data.network.dto.auth.PostCodeBody
import com.torvatec.data.network.dto.auth.RequestCodeBody
import com.torvatec.data.network.dto.auth.RequestSmsBody
import com.torvatec.data.network.dto.auth.SecureCodeDto
import com.torvatec.data.network.dto.main.CaptchaToken
import com.torvatec.data.storage.dao.TokenDao
import com.torvatec.data.storage.entity.auth.TokenEntity
import com.torvatec.domain.repository.AuthRepository

class AuthRepositoryImpl(
    private val authorizedApiClient: AuthorizedApiClient,
    private val tokenDao: TokenDao
) : AuthRepository {
    override suspend fun checkIsLoggedIn(): Boolean {
        return kotlin.runCatching {
            // A missing token counts as not logged in
            requireNotNull(tokenDao.getToken())
            Log.d("token", "token loaded")
        }.isSuccess
    }

    override suspend fun requestCode(phone: String, refCode: String): Result<Boolean> {
        return kotlin.runCatching {
            authorizedApiClient.requestAuthCode(
                RequestCodeBody(
                    phone = phone,
                    ref = refCode
                )
            ).body()?.create == true
        }
    }

    override suspend fun resendCode(phone: String): Boolean {
        return kotlin.runCatching {
            authorizedApiClient.resendCode(
                RequestCodeBody(
                    phone = phone,
                    ref = "",
                )
            ).isSuccessful
        }.getOrDefault(false)
    }

    override suspend fun sendConfirmationCode(
        phone: String,
        code: String
    ): Result<Boolean> {
        return kotlin.runCatching {
            val res = authorizedApiClient.postAuthCode(
                PostCodeBody(
                    phone = phone,
                    code = code.toInt()
                )
            )

            val token = res.body()?.token
            // The result is still true when a successful response carries no token; in that case
            // no token is stored.
            if (res.isSuccessful && token != null) {
                writeTokenToRoom(token)
            }

            res.isSuccessful
        }
    }

    override suspend fun sendSecureCode(code: String): Boolean {
        return kotlin.runCatching {
            // Only a thrown exception, such as from a non-numeric code, gives false; the response
            // status is not checked.
            authorizedApiClient
                .sendSecureCode(
                    SecureCodeDto(
                        code = code.toInt()
                    )
                )
        }.isSuccess
    }

    override suspend fun requestSmsCode(phone: String) {
        // Failures are discarded, so callers get no signal either way.
        kotlin.runCatching {
            authorizedApiClient
                .requestSms(RequestSmsBody(phone = phone))
        }
    }

    override suspend fun confirmSecureCode(code: String, phone: String): Result<Boolean> {
        return kotlin.runCatching {
            val result = authorizedApiClient
                .confirmSecureCode(SecureCodeDto(code = code.toInt(), phone = phone))

            // Only a status of exactly 200 counts; any other status, including other 2xx codes,
            // gives false. A 200 with no body throws and becomes a failure.
            if (result.code() == 200) {
                val token = result.body()!!.token
                writeTokenToRoom(token)
                true
            } else {
                false
            }
        }
    }

    override suspend fun confirmRecaptcha(token: String): Result<Boolean> {
        return runCatching {
            val result = authorizedApiClient.verifyCaptcha(
                requestBody = CaptchaToken(token)
            ).status

            // The match is exact and case-sensitive.
            result == "ok"
        }
    }

    private suspend fun writeTokenToRoom(token: String) {
        // The old token is deleted first so the new one replaces it rather than being stored
        // beside it.
        tokenDao.deleteToken()
        tokenDao.insertToken(TokenEntity(token = token))
    }
}
