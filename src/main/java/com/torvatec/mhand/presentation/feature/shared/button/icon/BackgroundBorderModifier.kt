/*
 * Draws a 1dp rounded-rectangle outline in the given color behind the modified content, reusing
 * the remembered draw lambda while color, shape and density stay the same.
 */
package com.torvatec.mhand.presentation.feature.shared.button.icon

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

fun Modifier.backgroundBorder(
    color: Color,
    shape: CornerBasedShape
): Modifier = composed {
    val density = LocalDensity.current

    then(drawBehind(remember<DrawScope.() -> Unit>(color, shape, density) {
        {
            drawRoundRect(
                color = color,
                cornerRadius = CornerRadius(shape.topEnd.toPx(size, density)),
                style = Stroke(width = 1.dp.toPx())
            )
        }
    }))
}
