/*
 * Forwards a captcha token to CaptchaRepository for verification and returns no result.
 */
package com.torvatec.domain.interactor

import com.torvatec.domain.repository.CaptchaRepository

class CaptchaInteractor (
    private val repository: CaptchaRepository
) {

    suspend fun verifyCaptcha(token: String) {
     repository.verifyCaptcha(token)
    }
}
