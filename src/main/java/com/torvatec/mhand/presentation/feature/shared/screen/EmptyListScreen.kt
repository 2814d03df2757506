/*
 * Stacks an icon, a fixed title, the caller's message and a full-width button in one column
 * centred on the screen. It keeps no state; where the button leads is up to onButtonClick.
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.button.Button
import com.torvatec.mhand.presentation.theme.spacers

/**
 * Placeholder for an empty list: a title, the caller's message and a button that leads to the
 * catalog.
 */
@Composable
fun EmptyListScreen(
    message: String,
    onButtonClick: () -> Unit,
) {
    // fillMaxSize with Arrangement.Center centres the whole group vertically. The 24dp side
    // padding bounds both the message and the full-width button.
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // A fixed 100dp icon tinted with secondary at 40% alpha.
        Icon(
            ImageVector.vectorResource(id = R.drawable.ic_frown),
            contentDescription = null,
            modifier = Modifier.size(100.dp),
            tint = MaterialTheme.colorScheme.secondary.copy(alpha = 0.4f)
        )

        // The extraLarge gaps separate the icon from the texts and the texts from the button,
        // while the medium gap keeps the title and message together.
        Spacer(Modifier.height(MaterialTheme.spacers.extraLarge))

        Text(stringResource(R.string.empty_screen_title), style = MaterialTheme.typography.headlineMedium)

        Spacer(Modifier.height(MaterialTheme.spacers.medium))

        // TextAlign.Center keeps the wrapped lines of a long message centred; the column's
        // alignment only centres the text block as a whole.
        Text(
            message,
            color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.6f),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelLarge
        )

        Spacer(Modifier.height(MaterialTheme.spacers.extraLarge))

        Button(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.open_catalog_button),
            onClick = onButtonClick
        )
    }
}
