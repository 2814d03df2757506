/*
 * Holds fixed composable lambdas as vals on a singleton object, so each is built once and shared
 * by every caller. They render an empty full-size Box or an Accordion titled "Test" that wraps
 * such a Box.
 */
package com.torvatec.mhand.presentation.feature.shared.accordion

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("ktlint:standard:filename")
internal object ComposableSingletonsAccordionKt {
  // Start of Accordion Composables
  
  val lambda1: @Composable () -> Unit =
    @Composable {
        androidx.compose.foundation.layout.Box(
            modifier = androidx.compose.ui.Modifier.fillMaxSize(),
        )
    }


  val lambda2: @Composable () -> Unit =
      @Composable { Accordion(title = "Test") { Box(modifier = Modifier.fillMaxSize()) } }


  /**
   * Same content as lambda2, but wrapped in a Material Surface.
   */
  val lambda3: @Composable () -> Unit =
      @Composable {
        Surface {
          Accordion(title = "Test") { Box(modifier = Modifier.fillMaxSize()) }
        }
      }

  // End of Accordion Composables
}
