/*
 * Renders a scrollable list of search hints and picks a row layout by the hint's runtime type.
 * Text hints show their text with chosen character positions drawn in medium weight. Subcategory
 * hints show a cropped image, a title, a dimmer subtitle and a chevron above a faint divider.
 * Every row reports a tap by passing its own hint back through the one onClick given to the list,
 * so the caller decides what a tap does.
 */
package com.torvatec.mhand.presentation.feature.catalog.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.torvatec.domain.feature.catalog.model.SearchHint
import com.torvatec.domain.feature.catalog.model.SubcategoryHint
import com.torvatec.domain.feature.catalog.model.TextHint
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.link.HighLink
import com.torvatec.mhand.presentation.theme.spacers

@Composable
fun SearchHintsList(
    hints: List<SearchHint>,
    onClick: (SearchHint) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Each hint becomes one lazy item. A SearchHint of any other subtype matches the empty
        // else branch and so takes up no visible space.
        items(hints) { hint ->
            when (hint) {
                is TextHint -> TextHintItem(
                    text = hint.text,
                    selectionRange = hint.selectionRange,
                    onClick = { onClick(hint) }
                )

                is SubcategoryHint -> SubcategoryHintItem(
                    imageLink = hint.imageLink,
                    title = hint.title,
                    subtitle = hint.subtitle,
                    onClick = { onClick(hint) }
                )

                else -> {}
            }
        }
    }
}

@Composable
private fun SubcategoryHintItem(
    imageLink: String,
    title: String,
    subtitle: String,
    onClick: () -> Unit
) {
    Column(Modifier.fillMaxWidth()) {
        // remember keeps the same interaction source across recompositions. Together with
        // indication = null, the row reacts to taps without showing a ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // Padding comes before clickable in the chain, so the 12dp margin around the row is
        // outside the tap area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 54dp square is cropped to fill, then clipped to the theme's extraLarge
                // shape.
                AsyncImage(
                    model = imageLink,
                    contentDescription = null,
                    modifier = Modifier
                        .size(54.dp)
                        .clip(MaterialTheme.shapes.extraLarge),
                    contentScale = ContentScale.Crop,
                )
                Spacer(Modifier.width(MaterialTheme.spacers.medium))
                Column {
                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.secondary,
                        style = MaterialTheme.typography.headlineSmall
                    )
                    // The subtitle uses the secondary color at 60% alpha. The chevron uses 40% and
                    // the divider 5%, so the title stays the strongest element.
                    Text(
                        text = subtitle,
                        color = MaterialTheme.colorScheme.secondary.copy(0.6f),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
            Icon(
                ImageVector.vectorResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.secondary.copy(0.4f)
            )
        }
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.05f)
        )
    }
}

@Composable
private fun TextHintItem(
    text: String,
    selectionRange: List<Int>,
    onClick: () -> Unit
) {
    // The string is built one character at a time. Only positions in text.indices are visited, so
    // indices in selectionRange past the end of the text are ignored, and empty text yields an
    // empty string.
    HighLink(
        text = buildAnnotatedString {
            for (i in text.indices) {
                // selectionRange is read as a list of single positions, not as a start and end
                // pair. For example, "lamp" with [0, 1] gives a medium-weight "la" followed by a
                // plain "mp". Each selected character gets its own span, and contains scans the
                // whole list for every character.
                if (selectionRange.contains(i)) {
                    withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                        append(text[i])
                    }
                } else {
                    append(text[i])
                }
            }
        },
        onClick = onClick
    )
}
