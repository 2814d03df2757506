/*
 * Renders a tappable text row for link-style lists. The String overload wraps its text and
 * delegates to the AnnotatedString overload, which lays out a padded row with the text and an
 * optional chevron, then a thin divider, all inside a single clickable column.
 */
package com.torvatec.mhand.presentation.feature.shared.link

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.theme.MegahandTheme

/**
 * A full-width clickable list item with an optional trailing chevron icon and a divider below.
 */
@Composable
fun HighLink(
    text: String,
    enableIcon: Boolean = true,
    onClick: () -> Unit,
) {
    // Wrapping in AnnotatedString lets plain and styled callers share one layout.
    HighLink(
        text = AnnotatedString(text),
        onClick = onClick,
        enableIcon = enableIcon,
    )
}

@Composable
fun HighLink(
    text: AnnotatedString,
    enableIcon: Boolean = true,
    onClick: () -> Unit,
) {
    // Remembered so the same source survives recomposition; it is passed with a null indication,
    // so taps show no visual press feedback.
    val interactionSource = remember { MutableInteractionSource() }

    // The click handler sits on the Column, so taps on either the row or the divider below it
    // trigger onClick.
    Column(
        Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            ),
    ) {
        // SpaceBetween pushes the chevron to the trailing edge, while the text stays at the start.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.bodyLarge,
            )

            // When disabled, the Text is the only child of the row.
            if (enableIcon) {
                // A null contentDescription marks the chevron as decorative, and its tint is the
                // secondary color at 40% alpha.
                Icon(
                    modifier = Modifier.size(20.dp),
                    imageVector = ImageVector.vectorResource(R.drawable.ic_chevron_right),
                    tint = MaterialTheme.colorScheme.secondary.copy(alpha = 0.4f),
                    contentDescription = null,
                )
            }
        }

        // The divider uses the same secondary color at 5% alpha, much fainter than the chevron.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.05f),
            thickness = 1.dp,
        )
    }
}

@Preview
@Composable
private fun HighLinkPreview() {
    MegahandTheme {
        Surface {
            // enableIcon takes its default of true here, so the preview shows the chevron.
            HighLink(onClick = {}, text = "Test")
        }
    }
}
