/*
 * Lays out a full-width header row with a headline label, preceded by a small button that calls
 * onBack when showArrow is true.
 */
package com.torvatec.mhand.ui.components.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.ui.theme.typography

@Composable
fun TurnBackHeader(
    modifier: Modifier = Modifier,
    label: String,
    showArrow: Boolean = true,
    onBack: () -> Unit
) {
    // Horizontal padding is 5 dp when the button is shown and 20 dp without it, so the label sits
    // further from the edge when it stands alone.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(
                    horizontal = if (showArrow) 5.dp else 20.dp,
                    vertical = 15.dp,
                ),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showArrow) {
            // This button is the only place onBack is called, so with showArrow false the callback
            // is never used.
            IconButton(onClick = onBack, modifier = Modifier.size(28.dp)) {
            }
        }
        Text(
            text = label,
            style = typography.headlineMedium
        )
    }
}
