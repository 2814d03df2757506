/*
 * Draws the app's main button as one Box whose modifier chain does both the drawing and the input.
 * The caller's modifier comes first, so any size or weight it sets bounds the whole button.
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
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Full-size button: the label centred on a filled, outlined box of the theme's medium shape. A
 * disabled button is drawn at 40% and ignores taps.
 */
@Composable
fun Button(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = MaterialTheme.colorScheme.onPrimaryContainer,
    backgroundColor: Color = MaterialTheme.colorScheme.primary,
    borderColor: Color = Color.Transparent,
    enabled: Boolean = true,
    rippleColor: Color = Color.Unspecified,
    onClick: () -> Unit,
) {
    val shape = MaterialTheme.shapes.medium
    // The interaction source is remembered, so the ripple keeps its press state across
    // recompositions.
    val source = remember { MutableInteractionSource() }

    // The order of the chain matters. Alpha wraps everything, clip keeps the ripple inside the
    // rounded shape, and clickable comes after background and border so its ripple draws over
    // them. Color.Unspecified lets ripple use its default color.
    Box(
        modifier = modifier
            .alpha(if (enabled) 1f else 0.4f)
            .clip(shape)
            .background(backgroundColor, shape)
            .border(1.dp, borderColor, shape)
            .clickable(
                interactionSource = source,
                indication = ripple(color = rippleColor),
                enabled = enabled,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // The padding, not a fixed height, sets the button's height: 15dp above and below the
        // label, so the button grows with the text style.
        Text(
            text = text,
            modifier = Modifier.padding(vertical = 15.dp, horizontal = 12.dp),
            color = textColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelLarge
        )
    }
}
