/*
 * Pairs a filter option's integer id with its string value, serializable through
 * kotlinx.serialization.
 */
package com.torvatec.domain.feature.catalog.model

import kotlinx.serialization.Serializable

@Serializable
data class FilterValue(
    val id: Int,
    val value: String,
)
