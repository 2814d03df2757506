package com.torvatec.mhand.ui.components.support_screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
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
import com.torvatec.mhand.ui.components.shared.button.OutlinedButton
import com.torvatec.mhand.ui.theme.typography

@Composable
fun NoInternetConnectionScreen(
    goToMainButtonEnabled: Boolean = false,
    onClickGoToMain: () -> Unit = {},
    onReload: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description lets screen readers skip the icon; the heading below carries
        // the message.
        Image(painter = painterResource(R.drawable.ic_no_signal), contentDescription = null)
        Spacer(Modifier.height(10.dp))
        Text(
            stringResource(R.string.no_internet_connection),
            style = typography.headlineSmall.copy(textAlign = TextAlign.Center)
        )
        Spacer(Modifier.height(10.dp))
        // The hint and the button below both take 70% of the width, so they line up in the
        // centered column.
        Text(
            text = stringResource(R.string.check_internet_connection),
            modifier = Modifier.fillMaxWidth(0.7f),
            style = typography.labelMedium.copy(textAlign = TextAlign.Center))
        Spacer(Modifier.height(30.dp))
        OutlinedButton(
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .height(50.dp),
            text = stringResource(R.string.reload_page),
            onClick = onReload
        )
        // The spacer and return link appear only when goToMainButtonEnabled is true; by default
        // only reload is offered and onClickGoToMain is never called.
        if (goToMainButtonEnabled) {
            Spacer(Modifier.height(15.dp))
            // With indication set to null the text shows no ripple on press; the remembered
            // interaction source stays the same across recompositions.
            Text(
                text = stringResource(R.string.return_to_main),
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClickGoToMain
                ),
                style = typography.labelMedium.copy(
                    color = Color.Blue,
                    textAlign = TextAlign.Center))
        }
    }
}
