/*
 * Maps each tag response, in order, to a domain NewsCategory. An empty array gives an empty list.
 */
package com.torvatec.data.feature.news.dto.mapper

import com.torvatec.data.feature.news.dto.ArticleTagResponse
import com.torvatec.domain.feature.news.model.NewsCategory

fun Array<ArticleTagResponse>.toNewsTagList(): List<NewsCategory> = map {
    NewsCategory(
        id = it.id,
        name = it.name,
    )
}
