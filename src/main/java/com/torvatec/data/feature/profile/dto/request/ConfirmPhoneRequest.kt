package com.torvatec.data.network.dto.profile

/**
 * Request body pairing the numeric confirmation code with its phone.
 */
data class ConfirmPhoneRequest(
    val code: Int,
    val phone: String
)
