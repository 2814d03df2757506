/*
 * City name plus a flag taken from the JSON field application.
 */
package com.torvatec.data.network.dto.main

import com.google.gson.annotations.SerializedName

data class CitiesDto(
    val city: String,
    @SerializedName(value = "application")
    val loyalityExists: Boolean
)
