/*
 * Draws one key of a digit keypad. The number is centred in a 60dp box clipped to the theme's
 * medium shape, and a tap runs onClick with a sunflower ripple.
 */
package com.torvatec.mhand.presentation.feature.auth.ui.components.keyboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens

@Suppress("DEPRECATION_ERROR")
@Composable
fun DigitalKey(
    item: Int,
    onClick: () -> Unit,
) {
    // The ripple created below reads its alpha values from the theme provided here, while its
    // colour comes from the explicit argument.
    CompositionLocalProvider(
        value = LocalRippleTheme provides DigitalKeyRippleTheme
    ) {
        Box(
            modifier = Modifier
                .size(60.dp)
                .clip(shape = MaterialTheme.shapes.medium)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(
                        bounded = true,
                        color = ColorTokens.sunflower
                    ),
                    onClick = onClick
                ),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = item.toString(),
                style = MaterialTheme.typography.headlineLarge,
            )
        }
    }
}
