/*
 * Holds one news record; Gson reads publishedDate from the JSON key dt_create, and only photo may
 * be null.
 */
package com.torvatec.data.network.dto.other

import com.google.gson.annotations.SerializedName

data class NewsDto(
    val id: Int,
    val name: String,
    @SerializedName("dt_create")
    val publishedDate: String,
    val photo: String?,
    val type: String,
    val url: String,
    val content: String
)
