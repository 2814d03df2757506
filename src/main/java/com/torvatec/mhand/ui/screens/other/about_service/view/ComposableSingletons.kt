/*
 * Holds two identical composable lambdas, each rendering Content with a no-op back action and
 * null.
 */
package com.torvatec.mhand.ui.screens.other.about_service.view

import androidx.compose.runtime.Composable

object ComposableSingletons {

    internal val lambda1: @Composable () -> Unit = {
        Content(onNavigateBack = {}, null)
    }

    internal val lambda2: @Composable () -> Unit = {
        Content(onNavigateBack = {}, null)
    }
}
