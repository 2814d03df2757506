/*
 * Draws a small outlined text button with a transparent fill by default. Unlike Button, it has no
 * enabled flag, no custom ripple color and no text alignment setting.
 */
package com.torvatec.mhand.presentation.feature.shared.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Compact button for secondary actions inside cards and lists.
 */
@Composable
fun SmallButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = MaterialTheme.colorScheme.secondary,
    containerColor: Color = Color.Transparent,
    borderColor: Color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f),
    onClick: () -> Unit,
) {
    val shape = MaterialTheme.shapes.medium

    // Clip comes before clickable, so the default ripple stays inside the rounded shape.
    Box(
        modifier = modifier
            .clip(shape)
            .background(containerColor, shape)
            .border(1.dp, borderColor, shape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The 6dp vertical padding sets the height from the text, which makes it lower than Button
        // with its 15dp padding.
        Text(
            text = text,
            modifier = Modifier.padding(vertical = 6.dp, horizontal = 12.dp),
            color = textColor,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
