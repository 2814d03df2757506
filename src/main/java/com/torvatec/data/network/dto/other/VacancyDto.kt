/*
 * Holds one vacancy; Gson fills title from the JSON key name.
 */
package com.torvatec.data.network.dto.other

import com.google.gson.annotations.SerializedName

data class VacancyDto(
    @SerializedName("name")
    val title: String,
    val salary: Int,
    val office: Boolean,
    val link: String
)
