/*
 * Holds a composable lambda that shows ImageViewScreen with one fixed remote image URL and a
 * callback that does nothing.
 */
package com.torvatec.mhand.presentation.feature.shared.screen

import androidx.compose.runtime.Composable

internal val `imageViewScreenContent`: @Composable () -> Unit = {
    ImageViewScreen(
        "https://thumbs.dreamstime.com/z/blonde-woman-flowered-garden-" +
                "beautiful-vertical-portrait-spring-wearing-big-white-hat-55489822.jpg"
    ) {}
}
