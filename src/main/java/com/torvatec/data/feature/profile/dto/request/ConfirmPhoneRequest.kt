/*
 * Request body carrying a numeric confirmation code together with a phone.
 */
package com.torvatec.data.feature.profile.dto.request

data class ConfirmPhoneRequest(
    val code: Int,
    val phone: String
)
