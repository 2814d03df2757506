package com.torvatec.data.feature.profile.dto.response

import com.google.gson.annotations.SerializedName

/**
 * Gson binds fields by reflection, so unannotated keys such as phone and email must match property
 * names.
 */
data class ProfileResponse(
    val phone: String,
    @SerializedName(value = "first_name") val firstName: String?,
    @SerializedName(value = "last_name") val lastName: String?,
    val email: String?,
    val city: String?,
    val birthday: String?,
    @SerializedName(value = "cashback_level") val cashback: Int,
    @SerializedName(value = "referral_code") val referralCode: String,
)
