/*
 * Draws one filter chip whose look depends only on isSelected. The chip holds no selection state,
 * so a tap changes nothing on screen until the caller flips isSelected in onClick.
 */
package com.torvatec.mhand.presentation.feature.shared.button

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens

/**
 * Selectable label of a filter row: filled with the primary color when selected, outlined
 * otherwise.
 */
@Composable
fun Chip(
    text: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val shape = MaterialTheme.shapes.medium
    // Indication is null below, so a tap shows no ripple; the only feedback is the caller changing
    // isSelected.
    val source = remember { MutableInteractionSource() }

    // There is no clip, but the background and border each take the shape, so both follow the
    // rounded corners.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .background(if (isSelected) MaterialTheme.colorScheme.primary else Color.Transparent, shape)
            .border(
                width = 1.dp,
                color = if (isSelected) MaterialTheme.colorScheme.primary
                else MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f),
                shape = shape
            )
            .clickable(interactionSource = source, indication = null, onClick = onClick)
    ) {
        // Selected text uses the fixed graphite token instead of a theme color, so it stands
        // against the primary fill.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 9.dp),
            color = if (isSelected) ColorTokens.graphite else MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
