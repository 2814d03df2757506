package com.torvatec.data.feature.product.dto.mapper

import com.torvatec.data.feature.product.dto.response.ProductResponse
import com.torvatec.domain.feature.product.model.Product

/**
 * Without an old price the product costs its price before discount too.
 */
fun ProductResponse.toProduct() = Product(
    id = id,
    title = title,
    photos = photos.orEmpty(),
    actualPrice = price.toDouble(),
    oldPrice = oldPrice?.toDouble() ?: price.toDouble(),
    discount = discount?.toDouble() ?: 0.0,
    isPercentDiscount = isPercentDiscount ?: false,
    cashbackPoints = cashbackPoints?.toDouble() ?: 0.0,
    size = size.orEmpty(),
    color = color.orEmpty(),
    condition = condition.orEmpty(),
    properties = properties,
    availability = when (availability) {
        "in_stock" -> Product.Availability.IN_STOCK
        "out_of_stock" -> Product.Availability.OUT_OF_STOCK
        else -> Product.Availability.UNKNOWN
    },
    brandId = brand,
    isFavourite = isFavourite ?: false,
    isInCart = isInCart ?: false
)
