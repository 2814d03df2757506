package com.torvatec.mhand.ui.screens.card.view

import androidx.navigation.NavController
import com.torvatec.domain.model.card.Card
import com.torvatec.domain.model.card.Transaction

/**
 * Every field has a default, so CardUiState() gives an online state with no filter chosen.
 */
data class CardUiState(
    val card: Card = Card(),
    val cashback: Int = 0,
    val currentlyChosenFilter: String = "",
    val transactionsList: List<Transaction> = listOf(),
    val navController: NavController? = null,
    val offlineMode: Boolean = false
)
