/*
 * Request body holding only the phone number to be updated.
 */
package com.torvatec.data.feature.profile.dto.request

data class UpdatePhoneRequest(
    val phone: String
)
