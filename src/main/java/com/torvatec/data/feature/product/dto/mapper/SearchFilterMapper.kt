package com.torvatec.data.feature.product.dto.mapper

import com.torvatec.data.feature.catalog.CatalogRepositoryImpl
import com.torvatec.domain.feature.product.model.SearchFilter

/**
 * The products query of a filter: unset fields are left out. The sorting entry of
 * propertyFilters (CatalogRepositoryImpl.SORTING) picks the ordering; every other entry holds
 * characteristic ids, sent together in characteristics.
 */
fun SearchFilter.toQueryMap(): Map<String, String> = buildMap {
    category?.let { put("category", it.toString()) }
    q?.takeIf { it.isNotBlank() }?.let { put("q", it) }
    isNew?.let { put("is_new", it.toString()) }
    if (limit > 0) put("limit", limit.toString())
    if (page > 0) put("page", page.toString())

    val sorting = propertyFilters[CatalogRepositoryImpl.SORTING]?.firstOrNull()
    val expensiveFirst = showExpensiveFirst ?: when (sorting) {
        CatalogRepositoryImpl.CHEAP_FIRST -> false
        CatalogRepositoryImpl.EXPENSIVE_FIRST -> true
        else -> null
    }
    expensiveFirst?.let { put("ordering", if (it) "-price" else "price") }

    val characteristics = propertyFilters
        .filterKeys { it != CatalogRepositoryImpl.SORTING }
        .values.flatten()
    if (characteristics.isNotEmpty()) put("characteristics", characteristics.joinToString(","))
}
