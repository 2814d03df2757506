package com.torvatec.data.feature.address.dto

import com.google.gson.annotations.SerializedName

/**
 * Sent and received as is; id and isPrimary are null in a new address, and Gson leaves nulls out.
 */
data class AddressDataModel(
    val id: Int?,
    val city: String,
    val street: String,
    val house: String,
    val flat: String,
    @SerializedName("is_primary")
    val isPrimary: Boolean?
)
