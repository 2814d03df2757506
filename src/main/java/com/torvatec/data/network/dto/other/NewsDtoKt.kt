/*
 * Converts an array of news records into domain News objects, passing each date through
 * tryFormatDate and supplying a fallback image when photo is missing.
 */
@file:JvmName("NewsDtoKt")

package com.torvatec.data.network.dto.other

import com.torvatec.data.utils.tryFormatDate
import com.torvatec.domain.model.other.News

/**
 * Fallback icon URL, used whenever a record's photo is null.
 */
private const val NO_IMAGE = "https://images.example/portfolio/13/4.jpg"

fun Array<NewsDto>.map(): List<News> = map {
    News(
        id = it.id.toString(),
        name = it.name,
        publishDate = it.publishedDate.tryFormatDate("yyyy-MM-dd"),
        category = it.type,
        link = it.url,
        content = it.content,
        iconUrl = it.photo ?: NO_IMAGE
    )
}
