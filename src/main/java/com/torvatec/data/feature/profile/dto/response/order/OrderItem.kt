/*
 * One entry of an order's items array: a product id and an optional main photo.
 */
package com.torvatec.data.feature.profile.dto.response.order

import com.google.gson.annotations.SerializedName

data class OrderItem(
    @SerializedName(value = "product_id") val productId: Int,
    @SerializedName(value = "main_photo") val photo: String?
)
