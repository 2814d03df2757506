/*
 * Defines the Material 3 color scheme for the light theme by handing ColorTokens colors to
 * lightColorScheme. It mirrors the dark scheme but swaps background and surface to white with
 * Graphite content, and uses Red for error roles and Green for inverseSurface.
 */
package com.torvatec.mhand.presentation.theme.colorScheme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Unlike the dark scheme, this one sets inversePrimary, and its primaryContainer carries Graphite
 * content rather than white.
 */
val LightColorScheme: ColorScheme = with(ColorTokens) {
    // Roles not passed here fall back to the library's light defaults.
    lightColorScheme(
        primary = Sunflower,
        onPrimary = Color.White,
        primaryContainer = Sunflower,
        onPrimaryContainer = Graphite,
        inversePrimary = Color.White,
        secondary = Graphite,
        onSecondary = Color.White,
        secondaryContainer = Color.White,
        onSecondaryContainer = Graphite,
        tertiary = Color.White,
        onTertiary = Graphite,
        tertiaryContainer = Graphite,
        onTertiaryContainer = Color.White,
        background = Color.White,
        onBackground = Graphite,
        surface = Color.White,
        onSurface = Graphite,
        surfaceTint = Color.White,
        inverseSurface = Green,
        error = Red,
        onError = Color.White,
        errorContainer = Red,
        onErrorContainer = Color.White,
        outline = Graphite,
    )
}
