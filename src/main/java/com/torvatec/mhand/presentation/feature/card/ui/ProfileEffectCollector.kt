package com.torvatec.mhand.presentation.feature.card.ui

import com.torvatec.mhand.presentation.feature.card.viewmodel.CardContract
import kotlinx.coroutines.flow.FlowCollector

/**
 * Opens the profile screen when the card screen asks for it.
 */
class ProfileEffectCollector(
    private val openProfile: () -> Unit
) : FlowCollector<CardContract.Effect> {
    override suspend fun emit(value: CardContract.Effect) {
        // Only NavigateToProfile triggers an action; any other effect reaching this
        // statement-style when is ignored.
        when (value) {
            is CardContract.Effect.NavigateToProfile -> openProfile()
        }
    }
}
