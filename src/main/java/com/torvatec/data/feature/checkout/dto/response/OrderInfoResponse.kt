package com.torvatec.data.feature.checkout.dto.response

import com.google.gson.annotations.SerializedName
import com.torvatec.data.feature.product.dto.request.ProductId

/**
 * pointsPercent is the share of the order, in percent, that loyalty points may pay.
 */
data class OrderInfoResponse(
    @SerializedName("order_id")
    val orderId: String,
    val products: Array<ProductId>,
    @SerializedName("total_base_price")
    val basePrice: Number,
    @SerializedName("total_discount")
    val discount: Number,
    @SerializedName("total_price")
    val summary: Number,
    @SerializedName("bonuses_count")
    val cashbackPoints: Number,
    @SerializedName("points_percent")
    val pointsPercent: Number
)
