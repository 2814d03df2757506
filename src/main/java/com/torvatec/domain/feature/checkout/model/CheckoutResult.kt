package com.torvatec.domain.feature.checkout.model

/**
 * What the checkout form sends: address is empty for pick-up, and pickupPoint is read only then.
 */
data class CheckoutResult(
    val name: String,
    val lastname: String,
    val phoneNumber: String,
    val email: String,
    val saveInProfile: Boolean,
    val deliveryOption: DeliveryOption,
    val pickupPoint: PickupPoint,
    val address: String,
    val promoCode: String,
    val pointsCheckbox: Boolean,
    val pointsAmount: Int
)
