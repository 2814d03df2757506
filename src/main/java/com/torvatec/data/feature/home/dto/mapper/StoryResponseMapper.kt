package com.torvatec.data.feature.home.dto.mapper

import com.torvatec.data.feature.home.dto.response.StoryResponse
import com.torvatec.domain.feature.home.model.Story

/**
 * Keeps input order; the photo field is copied into imageLink.
 */
fun Array<StoryResponse>.toStoriesList() = this.map { storyResponse ->
    Story(
        title = storyResponse.title,
        imageLink = storyResponse.photo,
        description = storyResponse.description,
        buttonLabel = storyResponse.buttonLabel,
        articleLink = storyResponse.link
    )
}
