package com.torvatec.data.feature.auth.dto.response.token

/**
 * expireDate is an ISO-8601 instant such as "2030-01-01T00:00:00Z".
 */
data class TokenResponse(
    val token: String,
    val expireDate: String
)
