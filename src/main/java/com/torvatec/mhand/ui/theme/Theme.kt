/*
 * Wraps content in MaterialTheme with an all-white light scheme and the shared typography, and
 * paints the host window's status bar graphite.
 */
package com.torvatec.mhand.ui.theme

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens as Colors

private val LightColorScheme = lightColorScheme(
    primary = Color.White,
    secondary = Color.White,
    tertiary = Color.White,
)

@Composable
fun MegaHandNewTheme(
    content: @Composable () -> Unit,
) {
    val view = LocalView.current
    // Skipped in edit mode (layout previews), so the Activity cast and window change run only on a
    // device.
    if (!view.isInEditMode) {
        // Runs after each successful composition.
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = Colors.graphite.toArgb()
        }
    }

    MaterialTheme(
        colorScheme = LightColorScheme,
        typography = typography,
        content = content
    )
}
