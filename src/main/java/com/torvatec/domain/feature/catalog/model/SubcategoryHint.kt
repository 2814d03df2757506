package com.torvatec.domain.feature.catalog.model

import kotlinx.serialization.Serializable

/**
 * The subtitle is the parent category's title, empty for a top-level category.
 */
@Serializable
data class SubcategoryHint(
    val category: ProductCategory,
    val imageLink: String,
    val title: String,
    val subtitle: String
) : SearchHint
