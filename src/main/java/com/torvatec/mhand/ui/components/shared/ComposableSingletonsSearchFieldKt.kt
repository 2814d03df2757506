/*
 * Supplies one reusable composable lambda that draws the search icon from a vector resource.
 */
package com.torvatec.mhand.ui.components.shared

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.R

internal object ComposableSingletonsSearchFieldKt {
  /**
   * Fixed at 20 dp with no content description, so accessibility services treat it as decorative.
   */
  val lambda1: @Composable () -> Unit = {
    Image(
      imageVector = ImageVector.vectorResource(R.drawable.ic_search),
      contentDescription = null,
      modifier = Modifier.size(20.dp)
    )
  }
}
