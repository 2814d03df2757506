/*
 * Request body for order creation, holding the products to order as an array.
 */
package com.torvatec.data.feature.cart.dto.request

import com.torvatec.data.feature.product.dto.request.ProductId

data class CreateOrderRequest(
    val products: Array<ProductId>
)
