/*
 * Shows an indeterminate progress arc in theme colours. LoadingScreen centres it in a box that
 * fills all available space, so it can stand in for a whole screen, while LoadingIndicator draws
 * the identical arc without a container.
 */
package com.torvatec.mhand.presentation.feature.shared.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens

@Composable
fun LoadingScreen() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Arguments are modifier, arc colour, stroke width and track colour; the 40% alpha
        // graphite track shows faintly behind the sunflower arc.
        CircularProgressIndicator(Modifier.size(28.dp), ColorTokens.sunflower, 2.dp, ColorTokens.graphite.copy(alpha = 0.4f))
    }
}

/**
 * The same arc as LoadingScreen's, without the full-size box, for use inside other content.
 */
@Composable
fun LoadingIndicator() {
    CircularProgressIndicator(Modifier.size(28.dp), ColorTokens.sunflower, 2.dp, ColorTokens.graphite.copy(alpha = 0.4f))
}
