/*
 * Declares the catalog actions its screen parts can trigger, on top of the product card actions of
 * ProductCardCallback; CatalogScreen implements it by sending each call to the view model as a
 * CatalogContract.Event.
 */
package com.torvatec.mhand.presentation.feature.catalog.ui

import com.torvatec.domain.feature.catalog.model.ProductCategory
import com.torvatec.domain.feature.catalog.model.SearchHint
import com.torvatec.mhand.presentation.feature.shared.product.callback.ProductCardCallback

interface CatalogCallback : ProductCardCallback {
    fun refresh()
    fun finishOnboarding()
    fun openCategory(category: ProductCategory)
    fun showCategoryProducts(category: ProductCategory)
    fun selectSubcategory(category: ProductCategory)
    fun refreshSubcategoryProducts(category: ProductCategory)
    fun updateSearchQuery(query: String)
    fun search(query: String)
    fun selectHint(hint: SearchHint)
    fun applyFilters(filters: Map<String, List<Int>>)
    fun clearFilters()
    fun updatePagingGridScrollPosition(position: Int)
    fun resetState()
}
