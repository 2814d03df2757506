/*
 * Supplies one reusable composable lambda that draws the back-arrow icon.
 */
package com.torvatec.mhand.ui.components.shared

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torvatec.mhand.R

internal object ComposableSingletonsTurnBackHeaderKt {
  /**
   * A null content description marks the arrow decorative; size and tint come from Icon's
   * defaults.
   */
  val lambda1: @Composable () -> Unit = {
    Icon(ImageVector.vectorResource(R.drawable.ic_arrow_back), null)
  }
}
