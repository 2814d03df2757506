/*
 * Draws a one-row screen header: an optional back-arrow button followed by a headline-styled
 * title. The two are vertically centred and spaced 10 dp apart. The showArrow flag decides both
 * whether the button appears and how much side padding the row gets.
 */
package com.torvatec.mhand.presentation.feature.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.R

@Composable
fun TurnBackHeader(
    modifier: Modifier = Modifier,
    label: String,
    showArrow: Boolean = true,
    onBack: () -> Unit = {},
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = if (showArrow) 5.dp else 20.dp,
                vertical = 15.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showArrow) {
            // onBack defaults to a no-op, so tapping the arrow does nothing unless a caller passes
            // a handler.
            IconButton(
                onClick = onBack,
                modifier = Modifier.size(28.dp),
            ) {
                // The icon fills the whole 28 dp button.
                IconX(
                    iconId = R.drawable.arrow_left_svg,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }

        Text(
            text = label,
            style = MaterialTheme.typography.headlineMedium,
        )
    }
}
