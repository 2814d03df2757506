/*
 * Two mappers turn a CartResponse into a Cart with the same total conversions. toCart also maps
 * each basket item's product info, while toCalculatedAmountCart leaves the product list empty for
 * price-only replies.
 */
package com.torvatec.data.feature.cart.dto.mapper

import com.torvatec.data.feature.cart.dto.response.CartResponse
import com.torvatec.data.feature.product.dto.mapper.toProduct
import com.torvatec.domain.feature.cart.model.Cart

fun CartResponse.toCart() = Cart(
    products = products.map { it.product.toProduct() },
    total = basePrice.toDouble(),
    discount = discount.toDouble(),
    finalPrice = summary.toDouble(),
    cashbackPoints = cashbackPoints.toDouble()
)

fun CartResponse.toCalculatedAmountCart() = Cart(
    products = emptyList(),
    total = basePrice.toDouble(),
    discount = discount.toDouble(),
    finalPrice = summary.toDouble(),
    cashbackPoints = cashbackPoints.toDouble()
)
