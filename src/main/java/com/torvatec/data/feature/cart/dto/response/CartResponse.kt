/*
 * JSON model shared by the basket-info and price-calculation replies. Totals are declared as
 * Number so that both whole and fractional values parse, and the mappers convert them to Double.
 */
package com.torvatec.data.feature.cart.dto.response

import com.google.gson.annotations.SerializedName

data class CartResponse(
    val products: Array<BasketItem>,
    @SerializedName("total_base_price")
    val basePrice: Number,
    @SerializedName("total_discount")
    val discount: Number,
    @SerializedName("total_price")
    val summary: Number,
    @SerializedName("product_count")
    val productsCount: Int,
    @SerializedName("bonuses_count")
    val cashbackPoints: Number
)
