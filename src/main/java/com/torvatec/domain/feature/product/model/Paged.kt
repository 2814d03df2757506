/*
 * Holds one page of results with a count and nullable next and previous strings.
 */
package com.torvatec.domain.feature.product.model

data class Paged<T>(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: Array<T>
)
