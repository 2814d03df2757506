/*
 * Draws one selectable address item: a rounded box whose border takes the primary color while
 * active, with a dot before the address and full text opacity only while active. Tapping anywhere
 * in the box reports the address through onItemClick, and the caller owns the selection state.
 */
package com.torvatec.mhand.presentation.feature.shops.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens

@Composable
@Deprecated("")
fun ShopSliderItem(
    active: Boolean,
    address: String,
    onItemClick: (String) -> Unit
) {

    // Remembered so the same source survives recomposition. It is passed to clickable with a null
    // indication, so taps show no ripple.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    // The background and the border use the same 8dp rounded shape, so the outline follows the
    // fill.
    Box(
        modifier = Modifier
            .background(
                color = MaterialTheme.colorScheme.onSecondary,
                shape = RoundedCornerShape(8.dp),
            )
            .border(
                width = 1.dp,
                color = if (active) MaterialTheme.colorScheme.primary else Color.Transparent,
                shape = RoundedCornerShape(8.dp),
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onItemClick(address) }
            )
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (active) {
                // This Box has no content and no size. drawCircle centers on its zero-size bounds,
                // so a 10px-radius dot is drawn around a point before the text.
                Box(
                    modifier = Modifier.drawBehind {
                        drawCircle(
                            color = ColorTokens.graphite,
                            10f
                        )
                    }
                )
            }
            // Inactive text uses the same secondary color at 40% alpha.
            Text(
                text = address,
                color = if (active) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.secondary.copy(
                    alpha = 0.4f
                ),
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}
