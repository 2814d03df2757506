/*
 * Declares four parameterless actions that a product screen can invoke.
 */
package com.torvatec.mhand.presentation.feature.product.ui

interface ProductInfoCallback {
    fun onBack()
    fun toggleFavourite()
    fun reload()
    fun addToCart()
}
