/*
 * Gson fills one calendar day's raw "Day" and "Sale" JSON strings, left unparsed here.
 */
package com.torvatec.data.network.dto.shops

import com.google.gson.annotations.SerializedName

data class PriceDto(
    @SerializedName("Day") val day: String,
    @SerializedName("Sale") val sale: String,
)
