/*
 * Gson shape of one article; SerializedName maps server keys such as publish_at and share_link to
 * these properties.
 */
package com.torvatec.data.feature.news.dto

import com.google.gson.annotations.SerializedName

/**
 * Only photo is nullable, and the mapper substitutes a placeholder for it.
 */
data class ArticleResponse(
    val id: Int,
    val name: String,
    @SerializedName("publish_at")
    val publishedDate: String,
    @SerializedName("image")
    val photo: String?,
    val tags: Array<ArticleTagResponse>,
    @SerializedName("share_link")
    val url: String,
    val content: String,
)
