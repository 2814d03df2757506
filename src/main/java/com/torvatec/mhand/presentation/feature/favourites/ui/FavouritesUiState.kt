package com.torvatec.mhand.presentation.feature.favourites.ui

import com.torvatec.domain.feature.catalog.model.ProductCategory
import com.torvatec.domain.feature.product.model.Product

/**
 * The loaded favourites: the products of the selected category chip and the chips themselves.
 */
data class FavouritesUiState(
    val products: List<Product>,
    val categories: List<ProductCategory>,
    val selectedCategory: ProductCategory,
)
