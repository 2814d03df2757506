/*
 * Converts an article response into the domain NewsArticle. It turns the numeric id into a string,
 * runs the date through tryFormatDate, flattens the tags and defaults the image.
 */
package com.torvatec.data.feature.news.dto.mapper

import com.torvatec.data.feature.news.dto.ArticleResponse
import com.torvatec.data.utils.date.tryFormatDate
import com.torvatec.domain.feature.news.model.NewsArticle

/**
 * Tags named News and Sales become "News, Sales", and an empty tag array gives an empty string.
 */
fun ArticleResponse.toNewsArticle(): NewsArticle = NewsArticle(
    id = id.toString(),
    title = name,
    publishingDate = publishedDate.tryFormatDate("yyyy-MM-dd'T'HH:mm:ss'Z'"),
    categories = tags.joinToString(separator = ", ") { it.name },
    articleLink = url,
    content = content,
    // Placeholder picture for articles without an image
    previewImageLink = photo ?: "https://media.example/portfolio/13/4.jpg",
)
