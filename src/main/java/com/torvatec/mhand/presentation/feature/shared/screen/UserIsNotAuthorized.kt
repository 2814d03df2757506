/*
 * Shows a full-screen prompt for a signed-out user: an account icon, a title and a dimmed subtitle
 * stacked in the centre, with a login button pinned to the bottom. The screen keeps no state. Its
 * only behaviour is passing the caller's onLogin to the button's click.
 */
package com.torvatec.mhand.presentation.feature.shared.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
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

@Composable
fun UserIsNotAuthorized(
    onLogin: () -> Unit,
) {
    // The column and the button are both direct children of this full-screen Box, so the button's
    // BottomCenter alignment works apart from the centred column.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {

        // The column wraps its content, so the whole 15dp-spaced stack sits at the exact centre of
        // the screen.
        Column(
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a null contentDescription, screen readers treat the icon as decorative and the
            // title text carries the meaning.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_account),
                modifier = Modifier.size(64.dp),
                contentDescription = null,
            )

            Text(
                text = stringResource(id = R.string.not_authorized_title),
                style = MaterialTheme.typography.headlineMedium.copy(textAlign = TextAlign.Center),
            )

            // The secondary colour at 0.5 alpha makes the subtitle read as less prominent than the
            // title. Centre alignment keeps wrapped lines centred under it.
            Text(
                text = stringResource(id = R.string.not_authorized_subtitle),
                style = MaterialTheme.typography.labelLarge.copy(
                    color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f),
                    textAlign = TextAlign.Center,
                ),
            )
        }

        // Order matters here. Padding comes after fillMaxWidth, so the button is 40dp narrower
        // than the screen. The offset only lifts it 30dp when drawn and takes no space, so the
        // centred column does not move to make room for it.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .align(alignment = Alignment.BottomCenter)
                .padding(start = 20.dp, end = 20.dp)
                .offset(y = (-30).dp),
            text = stringResource(id = R.string.user_login),
            onClick = onLogin,
        )
    }
}
