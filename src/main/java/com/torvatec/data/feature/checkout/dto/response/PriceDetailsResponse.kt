/*
 * Price breakdown returned by the price calculation endpoint. Field names follow the server's
 * keys, and toPriceDetails turns each Number into a Double, with basePrice becoming total.
 */
package com.torvatec.data.feature.checkout.dto.response

import com.google.gson.annotations.SerializedName

data class PriceDetailsResponse(
    @SerializedName("total_base_price")
    val basePrice: Number,
    @SerializedName("total_discount")
    val discount: Number,
    @SerializedName("promo_code_discount")
    val promoCodeDiscount: Number,
    @SerializedName("points_discount")
    val pointsDiscount: Number,
    @SerializedName("delivery_cost")
    val deliveryCost: Number,
    @SerializedName("total_price")
    val summary: Number,
    @SerializedName("bonuses_count")
    val cashbackPoints: Number
)
