/*
 * Wraps Compose content in MaterialTheme with the app's shapes and typography and a dark or light
 * color scheme chosen by darkTheme, which defaults to the system setting. It also tints the
 * hosting activity's status bar from that scheme. Paddings and spacers are added to MaterialTheme
 * as extension properties that read composition locals.
 */
package com.torvatec.mhand.presentation.theme

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import com.torvatec.mhand.presentation.theme.colorScheme.DarkColorScheme
import com.torvatec.mhand.presentation.theme.colorScheme.LightColorScheme
import com.torvatec.mhand.presentation.theme.values.megahandShapes
import com.torvatec.mhand.presentation.theme.values.paddings.LocalPaddings
import com.torvatec.mhand.presentation.theme.values.paddings.Paddings
import com.torvatec.mhand.presentation.theme.values.spacers.LocalSpacers
import com.torvatec.mhand.presentation.theme.values.spacers.Spacers

val MaterialTheme.paddings: Paddings
    @Composable
    get() = LocalPaddings.current

val MaterialTheme.spacers: Spacers
    @Composable
    get() = LocalSpacers.current

@Composable
fun MegahandTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
  val colorScheme = when {
    darkTheme -> DarkColorScheme
    else -> LightColorScheme
  }

  val view = LocalView.current
  // Skipped in the layout preview; otherwise SideEffect runs again after each successful
  // composition, so the status bar follows a scheme change.
  if (!view.isInEditMode) {
    SideEffect {
      // Requires the view's context to be an Activity; any other context makes this cast throw.
      val window = (view.context as Activity).window
      window.statusBarColor = colorScheme.onTertiary.toArgb()
    }
  }

  MaterialTheme(
      colorScheme = colorScheme,
      shapes = megahandShapes,
      typography = megahandTypography,
      content = content
  )
}
