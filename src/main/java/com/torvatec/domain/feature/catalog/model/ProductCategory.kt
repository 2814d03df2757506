package com.torvatec.domain.feature.catalog.model

import kotlinx.serialization.Serializable

/**
 * A top-level category carries its subcategories in children; a subcategory names its parent.
 */
@Serializable
data class ProductCategory(
    val id: Int,
    val title: String,
    val photoLink: String?,
    val parentCategory: ProductCategory?,
    val children: List<ProductCategory>?
)
