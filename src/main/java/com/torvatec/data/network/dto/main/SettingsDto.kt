/*
 * Server flags for technical works, in general and for authorisation, read from snake_case JSON
 * names.
 */
package com.torvatec.data.network.dto.main

import com.google.gson.annotations.SerializedName

data class SettingsDto(
    @SerializedName(value = "technical_works")
    val technicalWorks: Boolean,
    @SerializedName(value = "authorisation_technical_works")
    val authTechnicalWorks: Boolean
)
