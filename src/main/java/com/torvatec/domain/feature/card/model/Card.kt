package com.torvatec.domain.feature.card.model

import kotlinx.serialization.Serializable

/**
 * balance and burnableAmount are in hundredths of a rouble; the screens divide them by 100.
 */
@Serializable
data class Card(
    val balance: Int,
    val cardImg: String?,
    val burnableAmount: Double,
    val nearestBurnableDate: String,
    val discountPercentage: Int,
)
