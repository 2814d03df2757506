/*
 * Holds fixed spacing sizes that rise in 3 dp steps from small (3 dp) to extraLarge (12 dp), with
 * giant jumping to 18 dp.
 */
package com.torvatec.mhand.presentation.theme.values.paddings

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Paddings {
    val small: Dp = 3.dp

    val medium: Dp = 6.dp

    val large: Dp = 9.dp

    val extraLarge: Dp = 12.dp

    val giant: Dp = 18.dp
}
