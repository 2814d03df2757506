/*
 * Converts an API category to the domain model. It recurses through parent and children so nested
 * categories convert too, and a null parent or children list stays null.
 */
package com.torvatec.data.feature.catalog.dto.mapper

import com.torvatec.data.feature.catalog.dto.ProductCategoryResponse
import com.torvatec.domain.feature.catalog.model.ProductCategory

fun ProductCategoryResponse.toProductCategory() : ProductCategory {
    return ProductCategory(
        id = this.id,
        title = this.title,
        photoLink = this.photoLink,
        parentCategory = this.parentCategory?.toProductCategory(),
        children = this.children?.map { it.toProductCategory() }
    )
}
