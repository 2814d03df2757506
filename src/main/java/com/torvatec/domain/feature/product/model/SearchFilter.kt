/*
 * Search criteria where every field has a default: null, an empty map, or zero.
 */
package com.torvatec.domain.feature.product.model

data class SearchFilter(
    val showExpensiveFirst: Boolean? = null,
    val propertyFilters: Map<String, List<Int>> = mapOf(),
    val category: Int? = null,
    val q: String? = null,
    val isNew: Boolean? = null,
    val limit: Int = 0,
    val page: Int = 0
)
