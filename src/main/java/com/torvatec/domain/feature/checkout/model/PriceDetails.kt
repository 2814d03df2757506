package com.torvatec.domain.feature.checkout.model

/**
 * An order's price with delivery, the points withdrawn and the promo code applied: summary is
 * what is left to pay.
 */
data class PriceDetails(
    val total: Double,
    val discount: Double,
    val promoCodeDiscount: Double,
    val pointsDiscount: Double,
    val deliveryCost: Double,
    val summary: Double,
    val cashbackPoints: Double
)
