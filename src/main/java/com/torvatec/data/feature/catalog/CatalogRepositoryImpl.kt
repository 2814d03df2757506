/*
 * Serves catalog data from the server and keeps categories and filter values in a string cache
 * keyed by request URL. Cached entries are JSON of the domain lists. An entry that fails to decode
 * counts as a miss, and the server is asked again. Filter values are collected into an ordered map
 * that starts with fixed sorting options. Search hints go straight to the server with no caching.
 */
package com.torvatec.data.feature.catalog

import com.torvatec.data.feature.catalog.datasource.CatalogApi
import com.torvatec.data.feature.catalog.dto.ProductCategoryResponse
import com.torvatec.data.feature.catalog.dto.mapper.toFilterValue
import com.torvatec.data.feature.catalog.dto.mapper.toProductCategory
import com.torvatec.data.feature.catalog.dto.mapper.toSearchHints
import com.torvatec.data.storage.cache.CacheStore
import com.torvatec.data.utils.awaitResult
import com.torvatec.domain.feature.catalog.model.FilterValue
import com.torvatec.domain.feature.catalog.model.ProductCategory
import com.torvatec.domain.feature.catalog.model.SearchHint
import com.torvatec.domain.feature.catalog.repository.CatalogRepository
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class CatalogRepositoryImpl(
    private val api: CatalogApi,
    private val cache: CacheStore
) : CatalogRepository {

    override suspend fun getCategories(): Result<List<ProductCategory>> {
        val url = "https://shop.example/api/categories/"
        val cached = cache.get(url)?.let {
            runCatching { Json.decodeFromString<List<ProductCategory>>(it) }.getOrNull()
        }
        // A cached empty list is also returned as success, without a request.
        if (cached != null) {
            return Result.success(cached)
        }
        // mapCatching turns an exception while mapping into a failure, and onSuccess then skips
        // the write, so only fully mapped lists reach the cache.
        return api.getProductCategories().awaitResult()
            .mapCatching { it.results.map(ProductCategoryResponse::toProductCategory) }
            .onSuccess { cache.put(url, Json.encodeToString(it)) }
    }

    /**
     * The sorting options come first, then each characteristic type's values under the type's
     * name. A type whose values fail to load is left out and not cached.
     */
    override suspend fun getFilterValues(): Map<String, List<FilterValue>> {
        // linkedMapOf keeps insertion order, so callers see sorting first and then the types in
        // CHARACTERISTIC_TYPES order.
        val filters = linkedMapOf(SORTING to SORTING_OPTIONS)
        for (type in CHARACTERISTIC_TYPES) {
            val url = "https://shop.example/api/characteristic-filters/?type__name=$type"
            val cached = cache.get(url)?.let {
                runCatching { Json.decodeFromString<List<FilterValue>>(it) }.getOrNull()
            }
            // Types are fetched one after another. An empty list from the server is still cached,
            // but the check below drops it, and later calls read that empty entry without asking
            // the server.
            val values = cached ?: api.getFilterValues(type).awaitResult()
                .map { paged -> paged.results.map { it.toFilterValue() } }
                .onSuccess { cache.put(url, Json.encodeToString(it)) }
                .getOrNull()
            if (!values.isNullOrEmpty()) filters[type] = values
        }
        return filters
    }

    override suspend fun loadSearchHints(query: String): Result<List<SearchHint>> =
        api.performSearch(query, SEARCH_HINTS_LIMIT).awaitResult().mapCatching { it.toSearchHints(query) }

    companion object {
        /** The title of the sorting options among the filters (the filters modal reads it). */
        const val SORTING = "Сортировка"
        /**
         * Ids of the three sorting options in SORTING_OPTIONS.
         */
        const val BY_DEFAULT = 0
        const val CHEAP_FIRST = 1
        const val EXPENSIVE_FIRST = 2

        private val SORTING_OPTIONS = listOf(
            FilterValue(BY_DEFAULT, "По умолчанию"),
            FilterValue(CHEAP_FIRST, "Сначала дешевле"),
            FilterValue(EXPENSIVE_FIRST, "Сначала дороже")
        )

        /** Characteristic types offered as filters, named as the server names them. */
        private val CHARACTERISTIC_TYPES = listOf("Размер", "Цвет", "Качество")

        /**
         * Sent with each search query as the hint limit.
         */
        private const val SEARCH_HINTS_LIMIT = 10
    }
}
