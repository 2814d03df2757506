/*
 * Holds three composable lambdas as static fields, so each one is built once and the same instance
 * is reused. The first draws the dropdown-menu vector icon at 24 dp with no content description.
 * The other two are row-scoped slots showing the localized edit and delete strings.
 */
package com.torvatec.mhand.ui.components.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.R

internal object ComposableSingletonsProfileScreenComponentsKt {
  @JvmField
  val lambda_1: @Composable () -> Unit =
      {
        Image(
            ImageVector.vectorResource(R.drawable.ic_open_dropdown_menu),
            null,
            Modifier.size(
                24.dp
            )
        )
      }

  /**
   * The RowScope receiver lets this label fill any slot typed as row-scoped content.
   */
  @JvmField
  val lambda_2: @Composable RowScope.() -> Unit =
      {
        Text(stringResource(R.string.edit))
      }

  @JvmField
  val lambda_3: @Composable RowScope.() -> Unit =
      {
        Text(stringResource(R.string.delete))
      }
}
