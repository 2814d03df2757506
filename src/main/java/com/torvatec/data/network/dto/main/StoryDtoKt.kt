/*
 * Converts story DTOs to Story models and puts a fixed label before the link.
 */
package com.torvatec.data.network.dto.main

import com.torvatec.domain.feature.home.model.Story

internal fun Array<StoryDto>.map(): List<Story> = map { Story(it.title, it.photo, it.description, "Подробнее", it.link) }
