/*
 * Gson-mapped city record whose loyalty flag is read from the JSON key "application".
 */
package com.torvatec.data.feature.header.dto

import com.google.gson.annotations.SerializedName

data class CityDto(
    val id: Int,
    val city: String,
    @SerializedName("application")
    val loyalityExists: Boolean
)
