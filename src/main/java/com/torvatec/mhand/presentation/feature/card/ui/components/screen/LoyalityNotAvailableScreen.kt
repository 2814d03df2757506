/*
 * Builds a Compose screen that tells the user loyality is not available: a centered image, a
 * headline and a description from string resources, then one fixed-size button. The button's click
 * goes straight to onClickNotify.
 */
package com.torvatec.mhand.presentation.feature.card.ui.components.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.button.Button

/**
 * This screen holds no state. Its action goes straight to the caller's callback.
 */
@Composable
fun LoyalityNotAvailableScreen(
  onClickNotify: () -> Unit
 ) {

  // Fills the screen and starts content 150dp below the top. The 120dp spacing separates the text
  // group from the button group.
  Column(
    modifier = Modifier
      .fillMaxSize()
      .padding(top = 150.dp),
    verticalArrangement = Arrangement.spacedBy(120.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {

    // The text group is 80% of the parent width, with its items 10dp apart and centered.
    Column(
      modifier = Modifier.fillMaxWidth(0.8f),
      verticalArrangement = Arrangement.spacedBy(10.dp),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // A null contentDescription marks the image as decorative, so accessibility services skip
      // it.
      Image(
        painter = painterResource(id = R.drawable.loyality_not_available),
        contentDescription = null
      )
      Text(
        text = stringResource(id = R.string.loyality_not_available_in_your_city),
        style = MaterialTheme.typography.headlineSmall.copy(textAlign = TextAlign.Center)
      )
      // The 0.7 fraction is taken from the 80% column, so on a 450dp-wide screen the text is 450 ×
      // 0.8 × 0.7 = 252dp wide.
      Text(
        text = stringResource(id = R.string.loyality_description),
        modifier = Modifier.fillMaxWidth(0.7f),
        style = MaterialTheme.typography.labelMedium.copy(textAlign = TextAlign.Center)
      )
    }

    Column(
      verticalArrangement = Arrangement.spacedBy(15.dp),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // Fixed at 250×50dp whatever the screen width.
      Button(
        modifier = Modifier
          .width(250.dp)
          .height(50.dp),
        text = stringResource(R.string.notify_loyality),
        onClick = onClickNotify
      )
    }
  }
}
