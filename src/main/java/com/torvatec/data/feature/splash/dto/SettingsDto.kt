/*
 * Gson fills SettingsDto from the settings JSON, and map() copies both maintenance flags into the
 * domain ApplicationStatus.
 */
package com.torvatec.data.feature.splash.dto

import com.torvatec.domain.feature.splash.ApplicationStatus
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys must match the server's JSON field names exactly.
 */
data class SettingsDto(

    @SerializedName("technical_works")
    val technicalWorks: Boolean,

    @SerializedName("authorisation_technical_works")
    val authTechnicalWorks: Boolean,

)

fun SettingsDto.map() = ApplicationStatus(
    technicalWorks = technicalWorks,
    authTechnicalWorks = authTechnicalWorks
)
