package com.torvatec.mhand.presentation.feature.catalog.ui

import androidx.paging.compose.LazyPagingItems
import com.torvatec.domain.feature.catalog.model.FilterValue
import com.torvatec.domain.feature.catalog.model.ProductCategory
import com.torvatec.domain.feature.product.model.Product

/**
 * The product list the catalog shows (a category's or a search's), gathered by the screen from
 * the view model's flows. productsTotal counts every product that matches, in stock or not.
 */
data class CatalogUiState(
    val products: LazyPagingItems<Product>,
    val productsTotal: Int,
    val gridScrollPosition: Int,
    val selectedSubcategory: ProductCategory?,
    val filters: Map<String, List<FilterValue>>,
    val appliedFilters: Map<String, List<Int>>,
)
