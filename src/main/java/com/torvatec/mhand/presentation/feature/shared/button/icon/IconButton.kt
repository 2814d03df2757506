/*
 * Draws a tinted icon button as an outer Box holding the clickable square and, drawn over it, an
 * optional count badge. The outer Box takes the caller's modifier, so the badge is placed against
 * the button's own bounds. When disabled, only the fill and the icon are dimmed, not the whole
 * Box, so the badge keeps its full color.
 */
package com.torvatec.mhand.presentation.feature.shared.button.icon

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens

/**
 * Square icon button of the theme's medium shape. A positive count is shown as a badge in the
 * top-end corner.
 */
@Composable
fun IconButton(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    iconTint: Color = MaterialTheme.colorScheme.secondary,
    backgroundColor: Color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.05f),
    disabledBackgroundColor: Color = backgroundColor.copy(alpha = backgroundColor.alpha * 0.4f),
    borderColor: Color = Color.Transparent,
    rippleColor: Color = Color.Unspecified,
    iconPadding: Dp = 9.dp,
    enabled: Boolean = true,
    count: Int = 0,
    onClick: () -> Unit
) {
    val shape = MaterialTheme.shapes.medium
    val source = remember { MutableInteractionSource() }

    Box(modifier = modifier) {
        // The square's size comes from iconPadding around the 20dp icon: the 9dp default gives
        // 38dp, and padding after clickable keeps it in the tap area. The default disabled fill is
        // backgroundColor at 40% of its own alpha; for example, 0.05 becomes 0.02.
        Box(
            modifier = Modifier
                .clip(shape)
                .background(if (enabled) backgroundColor else disabledBackgroundColor, shape)
                .backgroundBorder(borderColor, shape)
                .clickable(
                    interactionSource = source,
                    indication = ripple(color = rippleColor),
                    enabled = enabled,
                    onClick = onClick
                )
                .padding(iconPadding),
            contentAlignment = Alignment.Center
        ) {
            // The disabled tint sets iconTint's alpha to 0.4 rather than scaling the alpha it
            // already has.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = if (enabled) iconTint else iconTint.copy(alpha = 0.4f)
            )
        }
        // A count of zero or below shows no badge.
        if (count > 0) {
            // The 16dp badge is shifted 4dp right and 4dp up from the top-end corner, so it
            // overlaps the square's edge. The outer Box has no clip modifier, so the overhang
            // stays visible.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = 4.dp, y = (-4).dp)
                    .size(16.dp)
                    .background(MaterialTheme.colorScheme.primary, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // Counts above 9 read "9+" (for example, 12 shows "9+"), which keeps the text
                // inside the 16dp circle.
                Text(
                    text = if (count > 9) "9+" else count.toString(),
                    color = ColorTokens.graphite,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
