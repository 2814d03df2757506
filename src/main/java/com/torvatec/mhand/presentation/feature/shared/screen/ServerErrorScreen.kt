/*
 * Shows a centred full-screen server error with an icon, title, subtitle and a reload button that
 * reports back through one callback.
 */
package com.torvatec.mhand.presentation.feature.shared.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.spacers

/**
 * Holds no state of its own, so the caller decides what reloading does, such as retrying the
 * failed request.
 */
@Composable
fun ServerErrorScreen(
    onRefresh: () -> Unit,
) {
    // fillMaxSize with Arrangement.Center centres the group on any screen height, and the 24 dp
    // side padding keeps the subtitle off the edges.
    Column(Modifier
        .fillMaxSize()
        .padding(horizontal = 24.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
        // The icon is decorative, so its contentDescription is null and the title carries the
        // meaning for accessibility services.
        Icon(
            ImageVector.vectorResource(id = R.drawable.ic_exclamation),
            contentDescription = null,
            modifier = Modifier.size(100.dp),
            tint = MaterialTheme.colorScheme.secondary.copy(alpha = 0.4f)
        )

        Spacer(Modifier.height(MaterialTheme.spacers.extraLarge))

        Text(stringResource(R.string.server_error_title), style = MaterialTheme.typography.headlineMedium)

        Spacer(Modifier.height(MaterialTheme.spacers.extraLarge))

        // Alpha values of 0.4 on the icon, 0.6 here and 0.15 on the border fade the same secondary
        // colour, which leaves the title strongest.
        Text(stringResource(R.string.server_error_subtitle), color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.6f), textAlign = TextAlign.Center, style = MaterialTheme.typography.labelLarge)

        Spacer(Modifier.height(MaterialTheme.spacers.extraLarge))

        // The trailing lambda calls onRefresh whenever Button invokes it.
        Button(
            Modifier.fillMaxWidth(),
            stringResource(R.string.reload_page),
            backgroundColor = Color.Transparent,
            borderColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.15f)
        ) { onRefresh() }
    }
}

@Composable
private fun ServerErrorPreview() {
    // Gives the screen a theme to read and passes an empty refresh action.
    MegahandTheme {
        ServerErrorScreen(onRefresh = {})
    }
}
