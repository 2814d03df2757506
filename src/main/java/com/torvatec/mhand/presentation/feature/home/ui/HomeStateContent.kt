/*
 * Chooses the home screen body from the contract state. While loading it shows a preload
 * placeholder, once loaded it shows the main content, and on either error it shows a screen whose
 * retry button calls the callback's refresh. uiState is only passed through to Content.
 */
package com.torvatec.mhand.presentation.feature.home.ui

import androidx.compose.runtime.Composable

import com.torvatec.mhand.presentation.feature.home.ui.components.HomeScreenPreload
import com.torvatec.mhand.presentation.feature.home.viewmodel.HomeContract
import com.torvatec.mhand.presentation.feature.shared.screen.NoInternetConnectionScreen
import com.torvatec.mhand.presentation.feature.shared.screen.ServerErrorScreen

internal class HomeStateContent(
    private val state: HomeContract.State,
    private val uiState: HomeUiState,
    private val callback: HomeScreenCallback,
) {

    @Composable
    operator fun invoke() {
        // Any other state subtype draws nothing, and the retry actions of both error screens end
        // in callback.refresh.
        when (state) {
            is HomeContract.State.Loading -> HomeScreenPreload()
            is HomeContract.State.Loaded -> Content(uiState, callback)
            is HomeContract.State.NetworkError -> ServerErrorScreen(
                onRefresh = ServerErrorRetryAction(callback),
            )

            is HomeContract.State.NoInternetConnection -> NoInternetConnectionScreen(
                onReload = NoInternetRetryAction(callback),
            )

            else -> Unit
        }
    }
}
