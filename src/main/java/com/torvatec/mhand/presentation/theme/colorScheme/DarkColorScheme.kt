/*
 * Defines the Material 3 color scheme for the dark theme by handing fixed colors from ColorTokens
 * to darkColorScheme. Text and icon roles are mostly white over the Graphite background and
 * surface, error roles use Flamingo, and inverseSurface uses PastelGreen.
 */
package com.torvatec.mhand.presentation.theme.colorScheme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Wrapping the call in with(ColorTokens) lets bare names such as Sunflower and Graphite resolve to
 * its members, and the top-level value is built only once.
 */
val DarkColorScheme: ColorScheme = with(ColorTokens) {
    // Any role left out here, such as inversePrimary or surfaceVariant, keeps the library's dark
    // default.
    darkColorScheme(
        primary = Sunflower,
        onPrimary = Color.White,
        primaryContainer = Sunflower,
        onPrimaryContainer = Color.White,
        secondary = Color.White,
        onSecondary = Graphite,
        secondaryContainer = Color.White,
        onSecondaryContainer = Graphite,
        tertiary = Color.White,
        onTertiary = Graphite,
        tertiaryContainer = Graphite,
        onTertiaryContainer = Color.White,
        background = Graphite,
        onBackground = Color.White,
        surface = Graphite,
        onSurface = Color.White,
        surfaceTint = Color.White,
        inverseSurface = PastelGreen,
        error = Flamingo,
        onError = Color.White,
        errorContainer = Flamingo,
        onErrorContainer = Color.White,
        outline = Graphite,
    )
}
