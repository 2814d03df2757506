/*
 * Gson shape of an article tag, with a numeric id and name.
 */
package com.torvatec.data.feature.news.dto

data class ArticleTagResponse(
    val id: Int,
    val name: String,
)
