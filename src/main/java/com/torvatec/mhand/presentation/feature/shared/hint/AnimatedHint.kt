/*
 * Shows a short text hint that fades in and out over 350 ms whenever visible changes. The caller
 * owns visibility: a tap only calls onHide, so the hint stays on screen until the caller passes
 * visible as false.
 */
package com.torvatec.mhand.presentation.feature.shared.hint

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedHint(modifier: Modifier = Modifier, text: String, visible: Boolean, onHide: () -> Unit) {
    // Remembered so the same interaction source survives recomposition; with indication set to
    // null, a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    AnimatedVisibility(
        modifier = modifier.clickable(interactionSource = interactionSource, indication = null) { onHide() },
        visible = visible,
        enter = fadeIn(tween(350)),
        exit = fadeOut(tween(350)),
    ) {
        // The background and the faint secondary-colour border use the theme's small shape, so
        // both follow the same outline.
        Box(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background, shape = MaterialTheme.shapes.small)
                .border(width = (1).dp, color = MaterialTheme.colorScheme.secondary.copy(alpha = .2f), shape = MaterialTheme.shapes.small),
            contentAlignment = Alignment.Center,
        ) {
            // The 9 dp padding sits inside the bordered box and keeps the text off its edge.
            Text(
                modifier = Modifier.padding(9.dp),
                text = text,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
