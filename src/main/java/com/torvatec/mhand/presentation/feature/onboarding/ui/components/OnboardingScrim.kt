/*
 * Draws a full-screen dimming layer at 40% opacity that catches taps anywhere and passes them to
 * onClick.
 */
package com.torvatec.mhand.presentation.feature.onboarding.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens

@Composable
fun OnboardingScrim(onClick: () -> Unit) {
    // The colour is black unless the theme's secondary equals the graphite token, in which case
    // graphite is used; a null indication shows no ripple, and remember keeps one interaction
    // source across recompositions.
    Box(
        Modifier
            .alpha(.4f)
            .fillMaxSize()
            .background(
                if (MaterialTheme.colorScheme.secondary != ColorTokens.graphite) Color.Black
                else ColorTokens.graphite
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
    )
}
