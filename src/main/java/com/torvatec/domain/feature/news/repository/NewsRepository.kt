package com.torvatec.domain.feature.news.repository

import com.torvatec.domain.feature.news.model.NewsArticle
import com.torvatec.domain.feature.news.model.NewsCategory

interface NewsRepository {

    suspend fun getNewsTags(): Result<List<NewsCategory>>

    /**
     * A null tag asks for the articles of every tag.
     */
    suspend fun getNews(tag: Int? = null): Result<List<NewsArticle>>

    suspend fun getNewsById(id: String): Result<NewsArticle>

}
