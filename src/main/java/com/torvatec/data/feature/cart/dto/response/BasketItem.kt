/*
 * One basket entry as read from JSON: the product id, its quantity, and the full product
 * description under product_info.
 */
package com.torvatec.data.feature.cart.dto.response

import com.torvatec.data.feature.product.dto.response.ProductResponse
import com.google.gson.annotations.SerializedName

data class BasketItem(
    @SerializedName("product_id")
    val productId: Int,
    val quantity: Int,
    @SerializedName("product_info")
    val product: ProductResponse
)
