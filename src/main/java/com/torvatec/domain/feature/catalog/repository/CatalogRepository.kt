/*
 * Declares suspending catalog lookups for product categories, filter values grouped by string key,
 * and search hints for a query string.
 */
package com.torvatec.domain.feature.catalog.repository

import com.torvatec.domain.feature.catalog.model.FilterValue
import com.torvatec.domain.feature.catalog.model.ProductCategory
import com.torvatec.domain.feature.catalog.model.SearchHint

interface CatalogRepository {
    suspend fun getCategories(): Result<List<ProductCategory>>

    /**
     * Unlike the other two methods, this one returns a plain map with no Result wrapper, so
     * callers have no Result to check for failure.
     */
    suspend fun getFilterValues(): Map<String, List<FilterValue>>

    suspend fun loadSearchHints(query: String): Result<List<SearchHint>>
}
