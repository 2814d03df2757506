package com.torvatec.domain.feature.shops.model

import kotlinx.serialization.Serializable

/**
 * discountWeeks holds whole weeks from Monday to Sunday; days outside the current month are
 * inactive.
 */
@Serializable
data class Shop(
    val id: Int,
    val address: String,
    val workHours: String,
    val phone: String,
    val latitude: Double,
    val longitude: Double,
    val discountWeeks: List<DiscountDay>,
)
