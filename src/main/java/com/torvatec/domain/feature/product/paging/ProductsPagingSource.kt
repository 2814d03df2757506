/*
 * Loads products matching one search filter page by page for the Paging library, with integer page
 * numbers starting at 1 as keys. Each load asks the repository for a single page. It only loads
 * forward, and a repository exception becomes an error result that Paging can retry.
 */
package com.torvatec.domain.feature.product.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.torvatec.domain.feature.product.model.Product
import com.torvatec.domain.feature.product.model.SearchFilter
import com.torvatec.domain.feature.product.repository.ProductRepository

class ProductsPagingSource constructor(
    private val productRepository: ProductRepository,
    private val searchFilter: SearchFilter,
) : PagingSource<Int, Product>() {
    override fun getRefreshKey(state: PagingState<Int, Product>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // prevKey is always null, so the refresh key comes from nextKey minus one; a page with
            // nextKey 4 refreshes from page 3.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Product> {
        return try {
            val pageNumber = params.key ?: 1
            val paged = productRepository.getProductsPaging(searchFilter, pageNumber)

            LoadResult.Page(
                data = paged.results.toList(),
                prevKey = null,
                nextKey = if (paged.next != null) pageNumber + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override val keyReuseSupported: Boolean
        get() = true
}
