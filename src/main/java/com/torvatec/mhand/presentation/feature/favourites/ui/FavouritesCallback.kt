/*
 * The favourites screen's own actions, on top of the product card actions it gets from
 * ProductCardCallback.
 */
package com.torvatec.mhand.presentation.feature.favourites.ui

import com.torvatec.domain.feature.catalog.model.ProductCategory
import com.torvatec.mhand.presentation.feature.shared.product.callback.ProductCardCallback

interface FavouritesCallback : ProductCardCallback {
    fun refresh()
    fun selectCategory(category: ProductCategory)
    fun clearList()
    fun openCatalog()
}
