/*
 * Serializable city record; only id may be missing when decoding, and chosen stays mutable.
 */
package com.torvatec.domain.feature.home.model

import kotlinx.serialization.Serializable

@Serializable
data class City(
    val id: Int = -1,
    val name: String,
    var chosen: Boolean,
    val loyalityAvailable: Boolean
)
