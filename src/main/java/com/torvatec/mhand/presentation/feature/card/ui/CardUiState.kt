package com.torvatec.mhand.presentation.feature.card.ui

import com.torvatec.domain.feature.card.model.Card
import com.torvatec.domain.feature.card.model.Transaction
import com.torvatec.mhand.presentation.feature.card.viewmodel.enumeration.CardFilterType

/**
 * Every field has a default, so CardUiState() gives an online state with the ALL filter. The
 * transactions are those of the current filter, grouped under their date labels.
 */
data class CardUiState(
    val card: Card = Card(balance = 0, cardImg = null, burnableAmount = 0.0, nearestBurnableDate = "", discountPercentage = 0),
    val currentFilter: CardFilterType = CardFilterType.ALL,
    val transactions: Map<String, List<Transaction>> = emptyMap(),
    val cashback: Int = 0,
    val offlineMode: Boolean = false
)
