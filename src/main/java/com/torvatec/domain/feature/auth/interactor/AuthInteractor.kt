/*
 * Passes each auth step straight to AuthRepository and returns its result unchanged, with no logic
 * or state of its own. Some steps return Result, others a plain Boolean, and requestSMS returns
 * nothing.
 */
package com.torvatec.domain.feature.auth.interactor

import com.torvatec.domain.feature.auth.repository.AuthRepository

class AuthInteractor(
    private val authRepository: AuthRepository
) {
    suspend fun checkIsAuthorized(): Boolean {
        return authRepository.isLoggedIn()
    }

    suspend fun requestCode(phone: String, refCode: String): Result<Boolean> {
        return authRepository.requestCode(phone,refCode)
    }

    suspend fun sendCode(phone: String, code: String): Result<Boolean> {
        return authRepository.sendConfirmationCode(phone, code)
    }

    suspend fun sendSecureCode(code: String): Boolean {
        return authRepository.sendSecureCode(code)
    }

    /**
     * Callers that omit phone pass an empty string on to the repository.
     */
    suspend fun confirmSecureCode(code: String, phone: String = ""): Result<Boolean> {
        return authRepository.confirmSecureCode(code, phone)
    }

    suspend fun resendCode(phone: String): Boolean {
        return authRepository.resendCode(phone)
    }

    suspend fun requestSMS(phone: String) {
        authRepository.requestSmsCode(phone)
    }
}
