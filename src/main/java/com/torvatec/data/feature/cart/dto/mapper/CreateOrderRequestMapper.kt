/*
 * Wraps product ids into a CreateOrderRequest, converting each through toProductIdRequest; an
 * empty list gives an empty array.
 */
package com.torvatec.data.feature.cart.dto.mapper

import com.torvatec.data.feature.cart.dto.request.CreateOrderRequest
import com.torvatec.data.feature.product.dto.mapper.toProductIdRequest

fun List<Int>.toCreateOrderRequest() = CreateOrderRequest(
    products = this.map { it.toProductIdRequest() }.toTypedArray()
)
