/*
 * Shows a centered, tappable line of text about the privacy policy. It joins a formatted string
 * resource that embeds buttonLabel with the privacy-policy words appended after it. The whole text
 * is a single click target that calls onClick and shows no ripple or pressed highlight.
 */
package com.torvatec.mhand.presentation.feature.auth.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import com.torvatec.mhand.R

@Composable
fun PrivacyPolicyText(
    buttonLabel: String,
    onClick: () -> Unit
) {
    val text = buildAnnotatedString {
        append(stringResource(R.string.auth_privacy_policy_text, buttonLabel))

        // Only the appended policy words get the full-opacity secondary color. The rest of the
        // sentence takes the Text color, which is secondary at 40% alpha, so the policy words
        // stand out.
        withStyle(
            style = SpanStyle(
                color = MaterialTheme.colorScheme.secondary
            )
        ) {
            append(stringResource(R.string.privacy_policy))
        }
    }

    Text(
        modifier = Modifier.clickable(
            interactionSource = remember {
                // The source is remembered so it survives recomposition. Passing indication = null
                // removes the visual tap feedback.
                MutableInteractionSource()
            },
            indication = null,
            onClick = onClick
        ),
        text = text,
        color = MaterialTheme.colorScheme.secondary.copy(
            alpha = 0.4f
        ),
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center
    )
}
