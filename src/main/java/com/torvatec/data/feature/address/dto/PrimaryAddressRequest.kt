/*
 * PATCH body for setAddressPrimary; Gson writes isPrimary as is_primary.
 */
package com.torvatec.data.feature.address.dto

import com.google.gson.annotations.SerializedName

data class PrimaryAddressRequest(
    @SerializedName("is_primary")
    val isPrimary: Boolean
)
