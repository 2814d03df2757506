package com.torvatec.data.feature.product.dto.response

import com.google.gson.annotations.SerializedName
import com.torvatec.domain.feature.product.model.ProductProperty

/**
 * availability is "in_stock" or "out_of_stock"; brand is the brand's id. Everything but id, name
 * and price may be absent.
 */
data class ProductResponse(
    val id: Int,
    @SerializedName("name")
    val title: String,
    val photos: List<String>?,
    val price: Number,
    @SerializedName("old_price")
    val oldPrice: Number?,
    val discount: Number?,
    @SerializedName("is_percent_discount")
    val isPercentDiscount: Boolean?,
    @SerializedName("bonuses")
    val cashbackPoints: Number?,
    val size: String?,
    val color: String?,
    val condition: String?,
    val properties: List<ProductProperty>?,
    val availability: String?,
    val brand: Int?,
    @SerializedName("is_favourite")
    val isFavourite: Boolean?,
    @SerializedName("in_basket")
    val isInCart: Boolean?
)
