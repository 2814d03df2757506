package com.torvatec.data.feature.profile.dto.response

import kotlinx.serialization.Serializable

/**
 * The server's message for a rejected request; absent when the body has no "error" key.
 */
@Serializable
data class ErrorResponse(
    val error: String? = null
)
