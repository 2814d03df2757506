/*
 * A search result that holds matching products and matching categories as arrays.
 */
package com.torvatec.data.feature.catalog.dto

import com.torvatec.data.feature.product.dto.response.ProductResponse

data class SearchHintResponse(
    val products: Array<ProductResponse>,
    val categories: Array<ProductCategoryResponse>
)
