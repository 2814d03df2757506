/*
 * Draws a row of four small rounded squares that mirror progress through a four-digit code entry.
 * An error paints every square red; otherwise the first codeLength squares are highlighted and the
 * rest stay faded.
 */
package com.torvatec.mhand.ui.components.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens as Colors

/**
 * The number of squares stays at four whatever codeLength is.
 */
@Composable
fun SecureCodeDashes(codeLength: Int, errorState: Boolean) {
    val codeDashesCount = 4
    val dashWidth = 16.dp

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        repeat(codeDashesCount) { index ->
            Box(
                modifier = Modifier
                    .size(dashWidth)
                    .background(
                        color = if (errorState) {
                            // Error overrides progress, so all four squares turn red regardless of
                            // codeLength.
                            Colors.red
                        } else {
                            // For codeLength 2, indices 0 and 1 are highlighted and 2 and 3 stay
                            // faded; 4 or more fills all, and 0 or less fills none.
                            if (index in 0 until codeLength) {
                                Colors.sunflower
                            } else {
                                Colors.graphite.copy(.2f)
                            }
                        },
                        shape = RoundedCornerShape(4.dp),
                    ),
            )
        }
    }
}
