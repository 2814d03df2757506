package com.torvatec.domain.feature.profile.model

/**
 * date is dd.MM.yyyy; paymentUrl is empty when the order has nothing to pay.
 */
data class Order(
    val id: String,
    val number: String,
    val status: String,
    val displayStatus: String,
    val date: String,
    val cost: Double,
    val paymentUrl: String,
    val tracks: List<String>,
    val products: List<OrderHistoryProduct>,
)
