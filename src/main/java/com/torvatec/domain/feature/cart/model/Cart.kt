/*
 * Holds a cart's products alongside its total, discount, final price and cashback points.
 */
package com.torvatec.domain.feature.cart.model

import com.torvatec.domain.feature.product.model.Product

data class Cart(
    val products: List<Product>,
    val total: Double,
    val discount: Double,
    val finalPrice: Double,
    val cashbackPoints: Double,
)
