/*
 * Profile user fields as received; Gson maps referral_code to refCode, while the names and email
 * may be absent.
 */
package com.torvatec.data.network.dto.profile

import com.google.gson.annotations.SerializedName

data class UserInfoDto(
    val city: String,
    val birthday: String,
    val phone: String,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    @SerializedName("referral_code")
    val refCode: String,
    val cashback: Int
)
