package com.torvatec.mhand.presentation.feature.cart.ui

import com.torvatec.domain.feature.product.model.Product

/**
 * The cart's products, the ids chosen for the order and the totals of that choice (as the server
 * prices it: total before discounts, discount, summary to pay, cashback to earn).
 */
data class CartUiState(
    val products: List<Product> = emptyList(),
    val selected: Set<Int> = emptySet(),
    val total: Double = 0.0,
    val discount: Double = 0.0,
    val summary: Double = 0.0,
    val cashbackPoints: Double = 0.0,
) {
    /** Only products in stock can be chosen. */
    val selectable: Set<Int>
        get() = products.filter { it.availability == Product.Availability.IN_STOCK }.map { it.id }.toSet()

    val allSelected: Boolean
        get() = selectable.isNotEmpty() && selected.containsAll(selectable)
}
