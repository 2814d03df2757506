package com.torvatec.data.network.dto.profile

/**
 * Request body carrying only the new phone number.
 */
data class UpdatePhoneRequest(
    val phone: String
)
