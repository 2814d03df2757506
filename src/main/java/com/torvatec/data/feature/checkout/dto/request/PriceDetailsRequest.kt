/*
 * Body for recomputing the price: the order, the chosen delivery cost, the points to withdraw and
 * a promo code.
 */
package com.torvatec.data.feature.checkout.dto.request

import com.google.gson.annotations.SerializedName

data class PriceDetailsRequest(
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("delivery_cost")
    val deliveryCost: Double,
    val points: Int,
    @SerializedName("promo_code")
    val promoCode: String
)
