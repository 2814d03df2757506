/*
 * Makes the Paddings object readable from composables through a static composition local that
 * defaults to Paddings itself, so it can be read without any provider.
 */
package com.torvatec.mhand.presentation.theme.values.paddings

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalPaddings: ProvidableCompositionLocal<Paddings> = staticCompositionLocalOf { Paddings }
