/*
 * Draws a full-size black layer at 40% alpha that takes every tap in its area, so nothing beneath
 * it reacts while it is shown.
 */
package com.torvatec.mhand.presentation.feature.shared.header.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Dims everything under an open overlay; a tap on it closes the overlay.
 */
@Composable
fun Scrim(onClick: () -> Unit) {
    // Indication is null, so a tap gives no ripple, and the remembered interaction source stays
    // the same across recompositions.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = .4f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
    )
}
