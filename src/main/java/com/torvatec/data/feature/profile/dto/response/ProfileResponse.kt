/*
 * Holds the profile JSON that Gson reads and turns it into the domain Profile through toProfile.
 * That is the only conversion step, so a field added here reaches the domain layer only if
 * toProfile also passes it on.
 */
package com.torvatec.data.feature.profile.dto.response

import com.google.gson.annotations.SerializedName
import com.torvatec.data.utils.date.tryFormatDate
import com.torvatec.domain.feature.profile.model.Profile

/**
 * The JSON key cashback_level fills cashback. Phone, cashback and referralCode go into Profile
 * unchanged.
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
) {
    // Missing text fields become empty strings; birthday goes from yyyy-MM-dd to dd.MM.yyyy.
    fun toProfile(): Profile = Profile(
        firstName = firstName.orEmpty(),
        lastName = lastName.orEmpty(),
        birthday = birthday.tryFormatDate(inputFormat = "yyyy-MM-dd"),
        email = email.orEmpty(),
        city = city.orEmpty(),
        phoneNumber = phone,
        cashback = cashback,
        referalCode = referralCode,
    )
}
