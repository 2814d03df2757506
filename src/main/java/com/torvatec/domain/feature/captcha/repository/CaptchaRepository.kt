/*
 * Declares the suspend contract for checking a captcha token, which returns nothing.
 */
package com.torvatec.domain.feature.captcha.repository

interface CaptchaRepository {

    suspend fun verifyCaptcha(token: String)
}
