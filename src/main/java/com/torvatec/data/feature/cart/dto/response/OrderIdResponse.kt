/*
 * Reply to order creation, carrying the new order's id as a string.
 */
package com.torvatec.data.feature.cart.dto.response

import com.google.gson.annotations.SerializedName

data class OrderIdResponse(
    @SerializedName("order_id")
    val orderId: String
)
