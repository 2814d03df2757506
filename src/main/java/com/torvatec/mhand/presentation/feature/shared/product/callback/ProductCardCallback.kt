/*
 * Actions a product card reports upward, each keyed by product id.
 */
package com.torvatec.mhand.presentation.feature.shared.product.callback

interface ProductCardCallback {
    fun openProductDetailScreen(id: Int)
    fun toggleFavourite(id: Int)
    fun addToCart(id: Int)
}
