package com.torvatec.data.feature.catalog.dto.mapper

import com.torvatec.data.feature.catalog.dto.SearchHintResponse
import com.torvatec.domain.feature.catalog.model.SearchHint
import com.torvatec.domain.feature.catalog.model.SubcategoryHint
import com.torvatec.domain.feature.catalog.model.TextHint

/**
 * Product names become text hints with the letters of the query's first match selected (none if
 * the name does not contain the query); categories follow as subcategory hints.
 */
fun SearchHintResponse.toSearchHints(query: String): List<SearchHint> {
    val textHints = products.map { product ->
        val start = product.title.indexOf(query.trim(), ignoreCase = true)
        TextHint(
            selectionRange = if (start < 0 || query.isBlank()) emptyList() else (start until start + query.trim().length).toList(),
            text = product.title
        )
    }
    val categoryHints = categories.map { response ->
        val category = response.toProductCategory()
        SubcategoryHint(
            category = category,
            imageLink = category.photoLink.orEmpty(),
            title = category.title,
            subtitle = category.parentCategory?.title.orEmpty()
        )
    }
    return textHints + categoryHints
}
