/*
 * Chooses which card screen to draw from the view-model state, sending retry and sign-in taps to
 * the callback.
 */
package com.torvatec.mhand.presentation.feature.card.ui

import androidx.compose.runtime.Composable
import com.torvatec.mhand.presentation.feature.card.ui.components.screen.LoyalityNotAvailableScreen
import com.torvatec.mhand.presentation.feature.card.viewmodel.CardContract
import com.torvatec.mhand.presentation.feature.shared.loading.LoadingScreen
import com.torvatec.mhand.presentation.feature.shared.screen.ServerErrorScreen
import com.torvatec.mhand.presentation.feature.shared.screen.UserIsNotAuthorized

@Composable
fun CardScreenContentBody(
    state: CardContract.State,
    uiState: CardUiState,
    callback: CardScreenCallback
) {
    // Any state not listed here draws nothing, and the loyalty-unavailable screen gets an empty
    // lambda.
    when (state) {
        is CardContract.State.Loading -> LoadingScreen()
        is CardContract.State.Loaded -> {
            // Only the loaded state reads uiState; the offline flag is passed on as a separate
            // argument.
            Content(uiState, callback, uiState.offlineMode)
        }
        is CardContract.State.NetworkError -> ServerErrorScreen { callback.refresh() }
        is CardContract.State.UserIsNotAuthorized -> UserIsNotAuthorized { callback.openProfileScreen() }
        is CardContract.State.LoyalityNotAvailable -> LoyalityNotAvailableScreen{ }
        else -> { }
    }
}
