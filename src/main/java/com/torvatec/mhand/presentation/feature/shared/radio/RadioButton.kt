/*
 * Stateless: the caller owns selected and must flip it in onClick, and only the icon changes with
 * it.
 */
package com.torvatec.mhand.presentation.feature.shared.radio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.theme.spacers

/**
 * A radio mark with its label; the whole row takes the tap.
 */
@Composable
fun RadioButton(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // The tap area is the whole row, mark and label together. indication = null shows no ripple,
    // and the remembered interaction source stays the same across recompositions.
    Row(
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        ),
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.normal),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Switches between two drawables. Color.Unspecified keeps each drawable's own colours
        // instead of Icon's default tint.
        Icon(
            imageVector = ImageVector.vectorResource(
                if (selected) R.drawable.ic_radio_button_active else R.drawable.ic_radio_button_disabled
            ),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color.Unspecified
        )
        // The label keeps the same colour whether or not the button is selected.
        Text(
            text = text,
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
