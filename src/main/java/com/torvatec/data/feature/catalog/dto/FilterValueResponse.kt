/*
 * One filter value from the API: an id and its text.
 */
package com.torvatec.data.feature.catalog.dto

data class FilterValueResponse(
    val id: Int,
    val value: String
)
