/*
 * Draws a clickable text chip with a one-pixel-density border shaped by the theme's medium shape.
 * The border colour alone reflects isEnabled. The click handler is attached either way, and no
 * press indication is drawn.
 */
package com.torvatec.mhand.presentation.feature.shared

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.presentation.theme.MegahandTheme

/**
 * Marked deprecated so the IDE offers the replacement Chip from the button package.
 */
@Deprecated(
    replaceWith = ReplaceWith("Chip", "com.torvatec.mhand.feature.shared.button.Chip"),
    message = "Use new chip"
)
@Composable
fun Chip(
    text: String,
    isEnabled: Boolean,
    onClick: () -> Unit
) {
    // A disabled chip gets the secondary colour at 20% alpha, giving a faint border, while an
    // enabled chip gets full primary.
    val color = if (isEnabled) MaterialTheme.colorScheme.primary
    else MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f)
    // The interaction source is remembered so the same instance survives recomposition. Passing it
    // with a null indication removes the ripple but keeps the element clickable.
    val source = remember { MutableInteractionSource() }

    // The Box centres the label, and the 12 dp padding sits on the Text inside the border, so it
    // sets the gap between the border and the label.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .border(
                width = 1.dp,
                color = color,
                shape = MaterialTheme.shapes.medium
            )
            .clickable(interactionSource = source, indication = null, onClick = onClick)
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(12.dp),
            style = MaterialTheme.typography.headlineSmall
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ChipPreview() = MegahandTheme {

}
