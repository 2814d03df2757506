/*
 * Draws a text button on a colored box with 10dp rounded corners, with a sunflower fill and
 * graphite text by default. When enabled is false, the box still receives clicks, but the handler
 * skips onClick and the content is drawn at 70% alpha.
 */
package com.torvatec.mhand.ui.components.shared.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens as Colors
import com.torvatec.mhand.ui.theme.typography
import com.torvatec.mhand.ui.utils.nonScaledSp

@Composable
fun FilledButton(
    modifier: Modifier = Modifier,
    label: String,
    enabled: Boolean = true,
    backgroundColor: Color = Colors.sunflower,
    textColor: Color = Colors.graphite,
    onClick: () -> Unit
) {
    val source = remember { MutableInteractionSource() }

    // Alpha comes after background in the modifier chain, so the 0.7 dimming applies to the label
    // but not to the fill color.
    Box(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(10.dp))
            .clickable(
                interactionSource = source,
                indication = null,
                onClick = { if(enabled) onClick() }
            )
            .alpha(if (enabled) 1f else .7f),
        contentAlignment = Alignment.Center
    ) {
        // The label's font size is set to 14.nonScaledSp, which replaces titleMedium's size while
        // keeping its other styling.
        Text(
            text = label,
            style = typography.titleMedium.copy(
                color = textColor,
                fontSize = 14.nonScaledSp
            )
        )
    }
}
