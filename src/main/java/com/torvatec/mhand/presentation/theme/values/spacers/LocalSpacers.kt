/*
 * Makes Spacers readable from composables through a static composition local whose default is
 * Spacers itself, so no provider is needed to read it.
 */
package com.torvatec.mhand.presentation.theme.values.spacers

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalSpacers: ProvidableCompositionLocal<Spacers> = staticCompositionLocalOf { Spacers }
