package com.torvatec.mhand.ui.screens.card.view.loyality_not_available

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.components.shared.button.FilledButton
import com.torvatec.mhand.ui.theme.typography

/**
 * This screen holds no state. Both actions go straight to the caller's callbacks.
 */
@Composable
fun LoyalityNotAvailableScreen(
  onClickNotify: () -> Unit,
  onClickReload: () -> Unit
 ) {

  // The 120.dp spacing is the fixed gap between the message block and the action block.
  Column(
    modifier = Modifier
      .fillMaxSize()
      .padding(top = 150.dp),
    verticalArrangement = Arrangement.spacedBy(120.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {

    Column(
      modifier = Modifier.fillMaxWidth(0.8f),
      verticalArrangement = Arrangement.spacedBy(10.dp),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // A null contentDescription makes accessibility services skip the image.
      Image(
        painter = painterResource(id = R.drawable.loyality_not_available),
        contentDescription = null
      )
      Text(
        text = stringResource(id = R.string.loyality_not_available_in_your_city),
        style = typography.headlineSmall.copy(textAlign = TextAlign.Center)
      )
      // The 0.7 fraction applies to the parent's width, which is already 0.8 of the screen, so the
      // description spans about 56% of the screen width.
      Text(
        text = stringResource(id = R.string.loyality_description),
        modifier = Modifier.fillMaxWidth(0.7f),
        style = typography.labelMedium.copy(textAlign = TextAlign.Center)
      )
    }

    Column(
      verticalArrangement = Arrangement.spacedBy(15.dp),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      FilledButton(
        modifier = Modifier
          .width(250.dp)
          .height(50.dp),
        titleText = stringResource(R.string.notify_loyality),
        callback = onClickNotify
      )

      // Passing indication = null removes the ripple, so the text gives no visual press feedback.
      // The interaction source is remembered so the same instance survives recompositions.
      Text(
        modifier = Modifier.clickable(
          interactionSource = remember { MutableInteractionSource() },
          indication = null,
          onClick = onClickReload
        ),
        text = stringResource(R.string.reload_page),
        style = typography.titleMedium.copy(
          color = Color.Blue
        )
      )
    }
  }
}
