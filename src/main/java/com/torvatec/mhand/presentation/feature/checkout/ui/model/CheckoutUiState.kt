package com.torvatec.mhand.presentation.feature.checkout.ui.model

import com.torvatec.domain.feature.address.model.Address
import com.torvatec.domain.feature.checkout.model.PickupPoint
import com.torvatec.domain.feature.product.model.Product
import com.torvatec.domain.feature.profile.model.Profile

/**
 * The order being checked out and its price as last calculated: total before discounts, the
 * product discount, the promo code's and the points' discounts, delivery and the summary to pay.
 * cardBalance is in kopecks, availableBalance the share of the order in percent that points may
 * pay, cashback the user's cashback level in percent.
 */
data class CheckoutUiState(
    val orderId: String = "",
    val orderItems: List<Product> = emptyList(),
    val profile: Profile = Profile(),
    val addresses: List<Address> = emptyList(),
    val pickupCity: String = "",
    val pickupPoints: List<PickupPoint> = emptyList(),
    val cardBalance: Int = 0,
    val availableBalance: Double = 0.0,
    val cashback: Int = 0,
    val total: Double = 0.0,
    val discount: Double = 0.0,
    val totalPromoCode: Double = 0.0,
    val pointsDiscount: Double = 0.0,
    val deliveryCost: Double = 0.0,
    val summary: Double = 0.0,
    val cashbackPoints: Double = 0.0,
) {
    /** Points can pay for the order only with a card that holds some and a share allowed. */
    fun isLoyalityAvailable(): Boolean = cardBalance > 0 && availableBalance > 0
}
