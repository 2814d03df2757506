/*
 * A category as parsed by Gson. Parent and children nest this same type, and photo, parent and
 * children may be null.
 */
package com.torvatec.data.feature.catalog.dto

import com.google.gson.annotations.SerializedName

data class ProductCategoryResponse(
    val id: Int,
    @SerializedName("name")
    val title: String,
    @SerializedName("photo")
    val photoLink: String?,
    @SerializedName("parent")
    val parentCategory: ProductCategoryResponse?,
    @SerializedName("children")
    val children: List<ProductCategoryResponse>?
)
