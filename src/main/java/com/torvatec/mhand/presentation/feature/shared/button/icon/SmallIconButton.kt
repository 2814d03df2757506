/*
 * Draws a small tappable icon with no visual press feedback. Its size is iconPadding around an
 * 18dp icon, so the 3dp default gives 24dp overall.
 */
package com.torvatec.mhand.presentation.feature.shared.button.icon

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Icon button for use inside text fields and cards: an 18dp icon with no ripple.
 */
@Composable
fun SmallIconButton(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    tint: Color = MaterialTheme.colorScheme.secondary,
    backgroundColor: Color = Color.Transparent,
    borderColor: Color = Color.Transparent,
    iconPadding: Dp = 3.dp,
    onClick: () -> Unit
) {
    // Uses the theme's small shape, where the other buttons use the medium one.
    val shape = MaterialTheme.shapes.small
    val source = remember { MutableInteractionSource() }

    // Clickable comes before padding, so the padding counts as part of the tap target.
    Box(
        modifier = modifier
            .clip(shape)
            .background(backgroundColor, shape)
            .backgroundBorder(borderColor, shape)
            .clickable(interactionSource = source, indication = null, onClick = onClick)
            .padding(iconPadding),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = tint
        )
    }
}
