/*
 * No-op ProductCardCallback that ignores every card action, for screens needing none.
 */
package com.torvatec.mhand.presentation.feature.shared.product.callback

object EmptyProductCardCallback : ProductCardCallback {
    override fun openProductDetailScreen(id: Int) = Unit
    override fun toggleFavourite(id: Int) = Unit
    override fun addToCart(id: Int) = Unit
}
