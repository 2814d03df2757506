/*
 * Holds composable lambdas for NoInternetConnectionScreen, one bare and one wrapped in a Material
 * 3 Surface.
 */
package com.torvatec.mhand.presentation.feature.shared.screen

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal val `noInternetConnectionScreenContent`: @Composable () -> Unit = {
    NoInternetConnectionScreen {}
}
/**
 * Passes the lambda above as the Surface content, so both show the same screen with an empty
 * callback.
 */
internal val `noInternetConnectionSurfaceContent`:
        @Composable () -> Unit = {
    Surface(
        content = noInternetConnectionScreenContent
    )
}
