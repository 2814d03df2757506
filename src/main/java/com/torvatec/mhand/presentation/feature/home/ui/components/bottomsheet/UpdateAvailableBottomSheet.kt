/*
 * Shows a modal bottom sheet that tells the user an update is available and offers a dismiss
 * button and an update button. UpdateAvailableBottomSheet wraps the stateless UpdateAvailableModal
 * in MhandModalBottomSheet and passes the sheet's hide lambda down as the modal's dismiss action.
 * The update button runs onClickUpdate and then hide. UpdateAvailableModal defaults both callbacks
 * to no-ops, so the preview can render it without any wiring.
 */
package com.torvatec.mhand.presentation.feature.home.ui.components.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.bottomsheet.MhandModalBottomSheet
import com.torvatec.mhand.presentation.feature.shared.button.Button
import com.torvatec.mhand.presentation.feature.shared.modifier.modalBottomSheetPadding
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens
import com.torvatec.mhand.presentation.theme.spacers

@Composable
fun UpdateAvailableBottomSheet(
    onDismiss: () -> Unit,
    onClickUpdate: () -> Unit,
) {
    // onDismiss goes only to the sheet's dismiss request. The modal's own dismiss button calls the
    // supplied hide lambda instead of onDismiss.
    MhandModalBottomSheet(onDismissRequest = onDismiss) { hide ->
        // Close the sheet after the update action has been triggered
        val clickUpdate = remember(onClickUpdate, hide) {
            {
                // The update callback runs before hide, so the action starts while the sheet is
                // still shown.
                onClickUpdate()
                hide()
            }
        }
        // The bottom sheet padding is added only here, so the preview renders the modal without
        // it.
        UpdateAvailableModal(modifier = Modifier.modalBottomSheetPadding(), onDismiss = hide, onClickUpdate = clickUpdate)
    }
}

@Composable
internal fun UpdateAvailableModal(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onClickUpdate: () -> Unit = {},
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.fillMaxWidth(),
    ) {
        // A null contentDescription marks the image as decorative for accessibility services. Fit
        // at full width keeps its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.update_available_image),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Fit,
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacers.mega))

        Text(
            text = stringResource(R.string.update_available_modal_title),
            style = MaterialTheme.typography.headlineLarge,
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacers.medium))

        Text(
            text = stringResource(R.string.update_available_subtitle),
            style = MaterialTheme.typography.bodyLarge,
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacers.extraLarge))

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Each button has weight 0.5f, so they split the width left after the fixed spacer
            // equally. With a spacer of width s, each button gets (rowWidth − s) / 2.
            Button(
                text = stringResource(R.string.update_available_dismiss_button),
                modifier = Modifier.weight(0.5f),
                backgroundColor = Color.Transparent,
                borderColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f),
                onClick = onDismiss,
            )

            Spacer(modifier = Modifier.width(MaterialTheme.spacers.medium))

            // The text color is a fixed token rather than a theme role, so it stays the same
            // across color schemes.
            Button(
                text = stringResource(R.string.update_available_proceed_button),
                modifier = Modifier.weight(0.5f),
                textColor = ColorTokens.Graphite,
                backgroundColor = MaterialTheme.colorScheme.primary,
                onClick = onClickUpdate,
            )
        }
    }
}

@Preview
@Composable
private fun UpdateAvailableModalPreview() {
    // Wraps the modal in the app theme so the spacers, typography and colors it reads resolve as
    // they do in the app.
    MegahandTheme {
        UpdateAvailableModal()
    }
}
