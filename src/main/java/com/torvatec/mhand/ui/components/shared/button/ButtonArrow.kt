/*
 * Renders a tappable row with a label on the left and a right-pointing arrow icon on the right,
 * inside a box filled with graphite at 5% alpha and rounded to 8dp corners. The whole box calls
 * onClick when tapped, with no ripple or press indication, and its size comes from the caller's
 * modifier.
 */
package com.torvatec.mhand.ui.components.shared.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens as Colors
import com.torvatec.mhand.ui.theme.typography

@Composable
fun ButtonArrow(
    modifier: Modifier = Modifier,
    label: String,
    onClick: () -> Unit
) {
    // Remembered so that clickable receives the same interaction source on every recomposition
    // instead of a new one each time.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = modifier
            .background(Colors.graphite.copy(0.05f), RoundedCornerShape(8.dp))
            .clickable(interactionSource, indication = null, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // SpaceBetween pushes the label to the start and the icon to the end of the row, inside
        // 15dp of padding.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(15.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(label, style = typography.headlineSmall)
            // The icon has no content description, so accessibility services read only the label
            // text.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
        }
    }
}
