/*
 * Serializable search hint holding display text and a list of integer selection positions.
 */
package com.torvatec.domain.feature.catalog.model

import kotlinx.serialization.Serializable

@Serializable
data class TextHint(
    val selectionRange: List<Int>,
    val text: String
) : SearchHint
