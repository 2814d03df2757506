/*
 * Builds the product queries for the catalog. Paging and counting each pack the same search query,
 * category id and property filters into a SearchFilter for the product repository, so equal
 * arguments describe the same product set. Categories, filter values and search hints come
 * straight from the catalog repository.
 */
package com.torvatec.domain.feature.catalog.interactor

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.torvatec.domain.feature.catalog.model.FilterValue
import com.torvatec.domain.feature.catalog.model.ProductCategory
import com.torvatec.domain.feature.catalog.model.SearchHint
import com.torvatec.domain.feature.catalog.repository.CatalogRepository
import com.torvatec.domain.feature.product.model.Product
import com.torvatec.domain.feature.product.model.SearchFilter
import com.torvatec.domain.feature.product.paging.ProductsPagingSource
import com.torvatec.domain.feature.product.repository.ProductRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CatalogInteractor(
    private val repository: CatalogRepository,
    private val productRepository: ProductRepository,
) {
    fun getPagingProducts(
        searchQuery: String?,
        category: ProductCategory?,
        propertyFilters: Map<String, List<Int>>,
        scope: CoroutineScope,
    ): Flow<PagingData<Product>> {
        // Pages hold 20 items and loading starts at key 1. The factory builds a new
        // ProductsPagingSource each time Paging asks for one, because a PagingSource can't be
        // reused once it is invalidated. cachedIn keeps loaded pages in scope so later collectors
        // share them, until scope is cancelled.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
            ),
            initialKey = 1,
            pagingSourceFactory = {
                ProductsPagingSource(
                    productRepository,
                    SearchFilter(
                        propertyFilters = propertyFilters,
                        category = category?.id,
                        q = searchQuery,
                    ),
                )
            },
        ).flow.cachedIn(scope)
    }

    /**
     * A null category turns into a null category id here, just as it does in paging.
     */
    suspend fun getProductsCount(
        searchQuery: String?,
        category: ProductCategory?,
        propertyFilters: Map<String, List<Int>>,
    ): Int {
        return productRepository.getProductsCount(
            SearchFilter(
                propertyFilters = propertyFilters,
                category = category?.id,
                q = searchQuery,
            ),
        )
    }

    suspend fun getAllCategories(): Result<List<ProductCategory>> = repository.getCategories()
    /**
     * Unlike the loaders around it, this returns the map directly instead of wrapping it in a
     * Result.
     */
    suspend fun getFilters(): Map<String, List<FilterValue>> = repository.getFilterValues()

    suspend fun getSearchHints(query: String): Result<List<SearchHint>> = repository.loadSearchHints(query)
}
