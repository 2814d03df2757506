package com.torvatec.domain.feature.product.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so Product() is the empty product shown before the first load.
 * Prices and cashback are in roubles; size, color and condition are the values of the product's
 * characteristics of those types.
 */
@Serializable
data class Product(
    val id: Int = 0,
    val title: String = "",
    val photos: List<String> = emptyList(),
    val actualPrice: Double = 0.0,
    val oldPrice: Double = 0.0,
    val discount: Double = 0.0,
    val isPercentDiscount: Boolean = false,
    val cashbackPoints: Double = 0.0,
    val size: String = "",
    val color: String = "",
    val condition: String = "",
    val properties: List<ProductProperty>? = null,
    val availability: Availability = Availability.UNKNOWN,
    val brandId: Int? = null,
    val isFavourite: Boolean = false,
    val isInCart: Boolean = false,
) {
    /**
     * UNKNOWN stands for an availability the server names but the app does not know.
     */
    enum class Availability {
        IN_STOCK,
        OUT_OF_STOCK,
        UNKNOWN
    }
}
