/*
 * Pairs one product with its brand as a single screen state value.
 */
package com.torvatec.mhand.presentation.feature.product.ui

import com.torvatec.domain.feature.home.model.Brand
import com.torvatec.domain.feature.product.model.Product

data class ProductInfoUiState(
    val product: Product,
    val brand: Brand
)
