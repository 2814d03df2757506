package com.torvatec.mhand.presentation.feature.shared.banner

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Both lambdas are built once here; the second reuses the first as surface content rather than
 * rebuilding the banner.
 */
object RemovableBannerSingletons {
    // Banner with empty text and no-op click and close handlers
    internal val `lambda-1`: @Composable () -> Unit = {
        RemovableBanner("", {}, {})
    }

    // Banner above placed on a white surface
    internal val `lambda-2`: @Composable () -> Unit = {
        Surface(
            color = Color.White,
            content = RemovableBannerSingletons.`lambda-1`
        )
    }
}
