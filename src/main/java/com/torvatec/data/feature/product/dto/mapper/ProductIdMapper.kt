/*
 * Wraps an Int product id in the ProductId request body.
 */
package com.torvatec.data.feature.product.dto.mapper

import com.torvatec.data.feature.product.dto.request.ProductId

fun Int.toProductIdRequest() = ProductId(this)
