/*
 * Holds a prebuilt lazy-list item showing the no_notifications_yet string in muted graphite text.
 */
package com.torvatec.mhand.ui.components.header.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens as Colors
import com.torvatec.mhand.ui.theme.typography
import com.torvatec.mhand.ui.utils.nonScaledSp

object ComposableSingletons {
  /**
   * Being a property of an object, this lambda is created once and the same instance is reused.
   * The text has 30 dp padding on all sides, half-opacity graphite color and a 14.nonScaledSp
   * size.
   */
  val lambda1: @Composable LazyItemScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.no_notifications_yet),
      modifier = Modifier
        .padding(all = 30.dp),
      style = typography.titleMedium.copy(
        color = Colors.graphite.copy(alpha = 0.5f),
        fontSize = 14.nonScaledSp
      ),
    )
  }
}
