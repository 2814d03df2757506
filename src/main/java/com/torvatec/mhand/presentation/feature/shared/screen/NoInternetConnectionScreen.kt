/*
 * Shows a full-screen, centered message for when there is no network connection: a faded signal
 * icon, a heading, a dimmer hint and a reload button. The screen holds no state of its own, and
 * pressing the button only calls the onReload callback passed in, so the caller decides what
 * retrying means. The icon, hint, button label and border all take the theme's secondary color at
 * different opacities.
 */
package com.torvatec.mhand.presentation.feature.shared.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.button.Button

@Composable
fun NoInternetConnectionScreen(
    onReload: () -> Unit
) {
    // Center arrangement packs the children together in the middle of the full-height column, so
    // the spacers alone set the gaps between them.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description lets screen readers skip the icon; the heading below carries
        // the message.
        Icon(
            ImageVector.vectorResource(R.drawable.ic_signal_off),
            contentDescription = null,
            modifier = Modifier.size(100.dp),
            tint = MaterialTheme.colorScheme.secondary.copy(alpha = 0.4f)
        )
        // The same 10 dp gap is used above and below the heading.
        Spacer(Modifier.height(10.dp))
        Text(
            stringResource(R.string.no_internet_connection),
            style = MaterialTheme.typography.headlineMedium.copy(textAlign = TextAlign.Center)
        )
        Spacer(Modifier.height(10.dp))
        // The hint and the button below both take 70% of the width, so they line up in the
        // centered column.
        Text(
            text = stringResource(R.string.no_internet_subtitle),
            modifier = Modifier.fillMaxWidth(0.7f),
            color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.6f),
            style = MaterialTheme.typography.labelLarge.copy(textAlign = TextAlign.Center))
        // The larger 30 dp gap sets the button apart from the text above it.
        Spacer(Modifier.height(30.dp))
        // A transparent fill with a border at 15% opacity gives an outlined button, and its label
        // at full secondary color is more opaque than the faded icon and hint.
        Button(
            modifier = Modifier.fillMaxWidth(0.7f),
            text = stringResource(R.string.reload_page),
            textColor = MaterialTheme.colorScheme.secondary,
            backgroundColor = Color.Transparent,
            borderColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.15f),
            onClick = onReload
        )
    }
}
