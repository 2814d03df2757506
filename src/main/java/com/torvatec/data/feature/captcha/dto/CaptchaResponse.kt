/*
 * Holds one status string; as a data class, instances compare by that value.
 */
package com.torvatec.data.feature.captcha.dto

data class CaptchaResponse(
    val status: String
)
