/*
 * Ready-made composable lambdas that build a profile screen from demo data. A mock navigation bar
 * tagged "profile" is the bottom bar, and Content with demoProfile is the body, both joined in a
 * Scaffold. Lambdas 4 to 6 repeat 1 to 3 one for one.
 */
package com.torvatec.mhand.ui.screens.profile.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import com.torvatec.domain.model.profile.demoProfile
import com.torvatec.mhand.ui.components.shared.navigation.mock.MockNavigationBar

public object ComposableSingletonsProfileScreen {
  internal val lambda_1: (@Composable () -> Unit) = @Composable {
    MockNavigationBar("profile")
  }

  /**
   * Hands the Scaffold's inner padding to Content so the body clears the bottom bar.
   */
  internal val lambda_2: (@Composable (PaddingValues) -> Unit) = @Composable { it ->
    Content(it, ProfileUiState(demoProfile))
  }

  /**
   * Reads lambda_1 and lambda_2 from the object only when it composes.
   */
  internal val lambda_3: (@Composable () -> Unit) = @Composable {
    Scaffold(
      bottomBar = ComposableSingletonsProfileScreen.lambda_1,
      content = ComposableSingletonsProfileScreen.lambda_2,
    )
  }

  internal val lambda_4: (@Composable () -> Unit) = @Composable {
    MockNavigationBar("profile")
  }

  internal val lambda_5: (@Composable (PaddingValues) -> Unit) = @Composable { it ->
    Content(it, ProfileUiState(demoProfile))
  }

  internal val lambda_6: (@Composable () -> Unit) = @Composable {
    Scaffold(
      bottomBar = ComposableSingletonsProfileScreen.lambda_4,
      content = ComposableSingletonsProfileScreen.lambda_5,
    )
  }
}
