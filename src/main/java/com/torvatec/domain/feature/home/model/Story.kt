package com.torvatec.domain.feature.home.model

import kotlinx.serialization.Serializable

/**
 * An empty articleLink means the story shows no button.
 */
@Serializable
data class Story(
    val title: String,
    val imageLink: String,
    val description: String,
    val buttonLabel: String,
    val articleLink: String
)
