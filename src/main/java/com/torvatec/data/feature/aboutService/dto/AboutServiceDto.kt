/*
 * Gson payload for the about endpoint; the JSON key about_text fills text.
 */
package com.torvatec.data.feature.aboutService.dto

import com.google.gson.annotations.SerializedName

data class AboutServiceDto(
    @SerializedName("about_text")
    val text: String = ""
)
