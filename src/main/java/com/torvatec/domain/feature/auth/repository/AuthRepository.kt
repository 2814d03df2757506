/*
 * Declares the suspending contract for phone-based sign-in: requesting, resending and confirming
 * codes, and checking login state. Most calls report their outcome as Result<Boolean> or a
 * Boolean.
 */
package com.torvatec.domain.feature.auth.repository

interface AuthRepository {

    /**
     * Unlike requestCode, this returns nothing, so the caller gets no success flag back.
     */
    suspend fun requestSmsCode(phone: String)

    suspend fun requestCode(
        phone: String,
        refCode: String = ""
    ): Result<Boolean>

    suspend fun confirmSecureCode(
        code: String,
        phone: String = "",
    ): Result<Boolean>

    suspend fun resendCode(phone: String): Boolean

    suspend fun isLoggedIn(): Boolean

    suspend fun sendConfirmationCode(phone: String, code: String): Result<Boolean>

    suspend fun sendSecureCode(code: String): Boolean

}
