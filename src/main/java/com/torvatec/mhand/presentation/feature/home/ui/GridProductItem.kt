/*
 * Renders one lazy-grid cell by taking the item at the given index and drawing it as a catalog
 * product card with the held callback.
 */
package com.torvatec.mhand.presentation.feature.home.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.torvatec.domain.feature.product.model.Product
import com.torvatec.mhand.presentation.feature.shared.product.CatalogProductItem
import com.torvatec.mhand.presentation.feature.shared.product.callback.ProductCardCallback

internal class GridProductItem(
    private val items: List<Any?>,
    private val callback: ProductCardCallback,
) {

    @Composable
    operator fun invoke(
        lazyGridItemScope: LazyGridItemScope,
        index: Int,
    ): Unit {
        // If the item at that index is not a Product, the cast throws ClassCastException.
        CatalogProductItem(
            product = items[index] as Product,
            callback = callback,
        )
    }
}
