/*
 * Holds one shared composable lambda that emits no UI at all.
 */
package com.torvatec.mhand.ui.components.shared

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMTextFieldKt {
  val lambda1: @Composable () -> Unit = {}
}
