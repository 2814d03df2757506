package com.torvatec.data.feature.news

import com.torvatec.data.feature.news.datasource.NewsNetworkClient
import com.torvatec.data.feature.news.dto.mapper.toNewsArticle
import com.torvatec.data.feature.news.dto.mapper.toNewsTagList
import com.torvatec.data.storage.cache.CacheStore
import com.torvatec.data.utils.awaitResult
import com.torvatec.domain.feature.news.model.NewsArticle
import com.torvatec.domain.feature.news.model.NewsCategory
import com.torvatec.domain.feature.news.repository.NewsRepository
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class NewsRepositoryImpl(
    private val newsNetworkClient: NewsNetworkClient,
    private val cacheStore: CacheStore,
) : NewsRepository {

    override suspend fun getNewsTags(): Result<List<NewsCategory>> {
        val url = "https://shop.example/api/articles/get-tags/"
        return newsNetworkClient.getNewsTags().awaitResult()
            .map { it.toNewsTagList() }
            .cacheOrFallback(url)
    }

    override suspend fun getNews(tag: Int?): Result<List<NewsArticle>> {
        // Each tag has its own entry, keyed by the request URL.
        val url = "https://shop.example/api/articles/" + if (tag != null) "?tag=$tag" else ""
        return newsNetworkClient.getNews(tag).awaitResult()
            .map { page -> page.results.map { it.toNewsArticle() } }
            .cacheOrFallback(url)
    }

    /**
     * An unknown id comes back from the server as a failure (404), which reaches the caller.
     */
    override suspend fun getNewsById(id: String): Result<NewsArticle> {
        return newsNetworkClient.getArticle(id).awaitResult().map { it.toNewsArticle() }
    }

    // A successful answer replaces the cached copy; a failed one falls back to it when there is one.
    private suspend inline fun <reified T> Result<T>.cacheOrFallback(key: String): Result<T> {
        onSuccess { cacheStore.put(key, Json.encodeToString(it)) }
        if (isSuccess) return this
        val cached = cacheStore.get(key)?.let { runCatching { Json.decodeFromString<T>(it) }.getOrNull() }
        return if (cached != null) Result.success(cached) else this
    }
}
