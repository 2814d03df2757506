/*
 * Holds composable lambdas for ServerErrorScreen, one bare and one inside a Material 3 Surface.
 */
package com.torvatec.mhand.presentation.feature.shared.screen

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal val `serverErrorScreenContent`: @Composable () -> Unit = {
    ServerErrorScreen {}
}
/**
 * Passes serverErrorScreenContent as the Surface content, so both show the same screen with an
 * empty callback.
 */
internal val `serverErrorSurfaceContent`:
        @Composable () -> Unit = {
    Surface(
        content = serverErrorScreenContent
    )
}
