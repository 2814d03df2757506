package com.torvatec.data.feature.checkout.dto.request

import com.google.gson.annotations.SerializedName

/**
 * pickupPoint is the point's code for pick-up and null for courier delivery; points is 0 unless
 * the user chose to pay with points.
 */
data class CheckoutRequest(
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    val phone: String,
    val email: String,
    @SerializedName("save_in_profile")
    val saveInProfile: Boolean,
    @SerializedName("delivery_type")
    val deliveryType: String,
    @SerializedName("pickup_point")
    val pickupPoint: String?,
    val address: String,
    @SerializedName("promo_code")
    val promoCode: String,
    val points: Int
)
