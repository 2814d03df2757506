package com.torvatec.widget.viewmodel

import com.torvatec.domain.feature.auth.repository.AuthRepository
import com.torvatec.domain.feature.card.repository.CardRepository
import com.torvatec.widget.viewmodel.uiState.MhandWidgetUiState

/**
 * The widget knows no city, so it shows the card the app stored on its last fetch; the app stores
 * none where the loyalty programme is not available.
 */
class MhandWidgetDataLoader(
    private val cardRepository: CardRepository,
    private val authRepository: AuthRepository,
) {
    suspend fun loadData(): MhandWidgetUiState {
        if (!authRepository.isLoggedIn()) return MhandWidgetUiState(WidgetState.NotAuthorized, 0, null)
        return cardRepository.fetchCardOffline().fold(
            onSuccess = { card ->
                card?.let { MhandWidgetUiState(WidgetState.Success, it.balance / 100, it.cardImg) }
                    ?: MhandWidgetUiState(WidgetState.LoyalityNotAvailable, 0, null)
            },
            onFailure = { MhandWidgetUiState(WidgetState.Error, 0, null) },
        )
    }
}
