/*
 * Shows a tappable checkbox row and the canvas that draws its box. Checkbox keeps no checked state
 * of its own: a tap anywhere in the row only calls onCheck, and the caller must pass the new
 * isChecked back for CheckboxChecker to redraw.
 */
package com.torvatec.mhand.presentation.feature.shared.checkbox

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens

@Composable
fun Checkbox(
    modifier: Modifier = Modifier,
    title: String,
    isChecked: Boolean,
    onCheck: () -> Unit
) {
    // Remembering the source keeps it across recompositions, and pairing it with a null indication
    // means taps show no ripple or highlight.
    val source = remember { MutableInteractionSource() }

    Row(
        modifier = modifier.clickable(
            interactionSource = source,
            indication = null,
            onClick = onCheck
        ),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CheckboxChecker(isChecked = isChecked)
        Text(text = title, style = MaterialTheme.typography.bodyLarge)
    }
}

@Preview
@Composable
private fun CheckboxPreview() {
    MegahandTheme(false) {
        Checkbox(title = "UR 타입", isChecked = true) {}
    }
}

@Composable
fun CheckboxChecker(
    modifier: Modifier = Modifier,
    isChecked: Boolean
) {
    Canvas(
        modifier = modifier.size(15.dp),
        onDraw = remember<DrawScope.() -> Unit>(isChecked) {
            {
                if (isChecked) {
                    // Corner radii in this canvas are raw pixels, not dp, so the rounding looks
                    // smaller on denser screens.
                    drawRoundRect(
                        ColorTokens.sunflower, cornerRadius = CornerRadius(6f)
                    )

                    // center / 2 is a quarter of the size, so with size / 2 the inner square sits
                    // centered; on a 30px canvas it spans 7.5 to 22.5 on each axis.
                    drawRoundRect(
                        ColorTokens.graphite,
                        topLeft = center / 2f,
                        size = size / 2f,
                        cornerRadius = CornerRadius(3f)
                    )
                } else {
                    // When unchecked, the box is drawn only as a 1px outline, with no fill.
                    drawRoundRect(
                        Color(0x33262626),
                        cornerRadius = CornerRadius(6f),
                        style = Stroke(width = 1f)
                    )
                }
            }
        }
    )
}
