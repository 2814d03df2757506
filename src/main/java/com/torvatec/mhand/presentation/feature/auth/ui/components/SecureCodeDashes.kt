/*
 * Draws a row of four square dashes that show how many digits of a secure code have been entered.
 * SecureCodeDashes decides from codeLength whether each slot is filled, and Dash picks the slot's
 * color. When isActive is false, the whole row is dimmed to 20% opacity.
 */
package com.torvatec.mhand.presentation.feature.auth.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

@Composable
fun SecureCodeDashes(
    codeLength: Int,
    errorState: Boolean,
    isActive: Boolean = true
) {
    Row(
        modifier = Modifier.alpha(
            alpha = if (isActive) 1f else 0.2f
        ),
        horizontalArrangement = Arrangement.spacedBy(
            space = 10.dp
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The row always has four dashes, whatever codeLength is. Values of 4 or more fill all
        // four, and zero or negative values fill none. For example, codeLength 2 enables indexes 0
        // and 1 and leaves 2 and 3 faded.
        repeat(4) {
            val isEnabled = it in 0 until  codeLength
            Dash(
                errorState = errorState,
                enabled = isEnabled
            )
        }
    }
}

@Composable
private fun Dash(
    errorState: Boolean,
    enabled: Boolean
) {
    val background = when {
        // The error state is checked first, so every dash takes the error color whether it is
        // filled or not.
        errorState -> MaterialTheme.colorScheme.error
        enabled -> MaterialTheme.colorScheme.primary
        else -> MaterialTheme.colorScheme.secondary.copy(
            alpha = 0.2f
        )
    }

    Box(
        modifier = Modifier
            .size(16.dp)
            .background(
                color = background,
                shape = MaterialTheme.shapes.small
            )
    )
}
