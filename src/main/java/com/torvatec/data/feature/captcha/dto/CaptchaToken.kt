package com.torvatec.data.feature.captcha.dto

/**
 * Request body carrying the token the hCaptcha client returned.
 */
data class CaptchaToken(
    val token: String
)
