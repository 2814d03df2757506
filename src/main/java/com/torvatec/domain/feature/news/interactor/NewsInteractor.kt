/*
 * Forwards each news call unchanged to the injected repository, adding no logic of its own.
 */
package com.torvatec.domain.feature.news.interactor

import com.torvatec.domain.feature.news.repository.NewsRepository

class NewsInteractor(private val newsRepository: NewsRepository) {

    /**
     * Callers may omit the tag, in which case null is passed on.
     */
    suspend fun getNews(tag: Int? = null) = newsRepository.getNews(tag)

    suspend fun getNewsTags() = newsRepository.getNewsTags()

    suspend fun getNewsById(id: String) = newsRepository.getNewsById(id)
}
