/*
 * Lays out the body of a confirmation sheet: a title, a question, a dimmed notice and two equal
 * buttons side by side. The sheet keeps no state and acts on nothing itself. Both choices go
 * straight to the caller's lambdas, so hiding the sheet after a deletion is left to the caller.
 */
package com.torvatec.mhand.presentation.feature.profile.ui.state.userData.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.button.Button
import com.torvatec.mhand.presentation.theme.spacers

/**
 * Asks to confirm the account's deletion: deleteUser deletes it, goBack closes the sheet.
 */
@Composable
fun DeleteAccountBottomSheet(
    modifier: Modifier,
    goBack: () -> Unit,
    deleteUser: () -> Unit,
) {
    // The caller's modifier is applied first, so its padding or insets sit around the full-width
    // column.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.medium),
    ) {
        Text(
            text = stringResource(R.string.delete_account_title),
            style = MaterialTheme.typography.headlineMedium,
        )
        Text(
            text = stringResource(R.string.delete_account_confirmation),
            style = MaterialTheme.typography.bodyLarge,
        )
        // At 40% alpha the notice reads as secondary to the question above it.
        Text(
            text = stringResource(R.string.delete_account_notice),
            color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.4f),
            style = MaterialTheme.typography.bodyMedium,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both buttons have weight 0.5f, so they split equally whatever width is left after
            // the fixed Spacer. This one is the destructive choice, with white text on the theme's
            // error color.
            Button(
                modifier = Modifier.weight(0.5f),
                text = stringResource(R.string.confirm_delete),
                textColor = Color.White,
                backgroundColor = MaterialTheme.colorScheme.error,
                onClick = deleteUser,
            )
            Spacer(Modifier.width(MaterialTheme.spacers.medium))
            // The decline button is outlined only, a transparent fill with a faint secondary
            // border, so the filled delete button is the one that stands out.
            Button(
                modifier = Modifier.weight(0.5f),
                text = stringResource(R.string.decline_delete),
                textColor = MaterialTheme.colorScheme.secondary,
                backgroundColor = Color.Transparent,
                borderColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f),
                onClick = goBack,
            )
        }
    }
}
