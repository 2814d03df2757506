package com.torvatec.domain.feature.news.model

import kotlinx.serialization.Serializable

/**
 * A news tag; its id is what the article list is filtered by.
 */
@Serializable
data class NewsCategory(
    val id: Int,
    val name: String,
)
