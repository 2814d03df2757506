package com.torvatec.data.feature.auth.dto.response.token

/**
 * The pair a confirmed SMS code or secure code signs in with.
 */
data class TokensResponse(
    val access: TokenResponse,
    val refresh: TokenResponse
)
