/*
 * Sends a captcha token straight to the repository for checking and adds no logic of its own.
 */
package com.torvatec.domain.feature.captcha

import com.torvatec.domain.feature.captcha.repository.CaptchaRepository

class CaptchaInteractor(private val repository: CaptchaRepository) {

    suspend fun verifyCaptcha(token: String) = repository.verifyCaptcha(token)
}
