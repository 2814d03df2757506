/*
 * A fixed scale of spacing sizes in dp, rising from 3 to 60, for gaps between layout elements.
 */
package com.torvatec.mhand.presentation.theme.values.spacers

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Spacers {
    val tiny: Dp = 3.dp

    val small: Dp = 5.dp

    val normal: Dp = 10.dp

    val medium: Dp = 15.dp

    val large: Dp = 20.dp

    val extraLarge: Dp = 30.dp

    val extra: Dp = 40.dp

    val mega: Dp = 60.dp
}
