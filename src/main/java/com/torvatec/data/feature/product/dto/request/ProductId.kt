/*
 * Request body carrying one product id, sent by Gson as product_id.
 */
package com.torvatec.data.feature.product.dto.request

import com.google.gson.annotations.SerializedName

data class ProductId(
    @SerializedName("product_id")
    val id: Int
)
