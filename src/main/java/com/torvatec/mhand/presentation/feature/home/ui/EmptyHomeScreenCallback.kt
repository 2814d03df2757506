/*
 * Implements HomeScreenCallback with do-nothing product actions and keeps HomeScreenCallback's own
 * empty defaults.
 */
package com.torvatec.mhand.presentation.feature.home.ui

internal object EmptyHomeScreenCallback : HomeScreenCallback {
    override fun addToCart(productId: Int) = Unit
    override fun toggleFavourite(productId: Int) = Unit
    override fun openProductDetailScreen(productId: Int) = Unit
}
