/*
 * Verifies a captcha token; the call returns no success value.
 */
package com.torvatec.domain.repository

interface CaptchaRepository {
    suspend fun verifyCaptcha(token: String)
}
