package com.torvatec.data.feature.checkout.dto.request

import com.google.gson.annotations.SerializedName

/**
 * deliveryType is "courier" or "pick_up".
 */
data class DeliveryCostRequest(
    @SerializedName("order_id")
    val orderId: String,
    val city: String,
    @SerializedName("delivery_type")
    val deliveryType: String
)
