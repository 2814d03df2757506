/*
 * Profile edit request body; Gson writes the names as first_name and last_name, and birthday is
 * the only non-null field.
 */
package com.torvatec.data.feature.profile.dto.request

import com.google.gson.annotations.SerializedName

data class UpdateProfileRequest(
    val birthday: String,
    val city: String?,
    val email: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
)
