/*
 * Serializable record of one card operation, with its type, its amount and its date kept as a
 * string.
 */
package com.torvatec.domain.feature.card.model

import kotlinx.serialization.Serializable

@Serializable
data class Transaction(
    val type: TransactionType,
    val amount: Double,
    val date: String
)
