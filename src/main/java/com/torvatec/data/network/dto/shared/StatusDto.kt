/*
 * Gson-mapped response body carrying a single boolean "status" flag from JSON.
 */
package com.torvatec.data.network.dto.shared

import com.google.gson.annotations.SerializedName

data class StatusDto(
    @SerializedName("status") val status: Boolean,
)
