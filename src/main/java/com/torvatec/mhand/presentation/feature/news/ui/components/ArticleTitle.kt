/*
 * Renders a news article header: a muted row with the category and publication date, a small gap,
 * then a row with the title beside a share button. The caller supplies every style, color and the
 * title line limit. Tapping the button calls onShare directly, with no state kept here.
 */
package com.torvatec.mhand.presentation.feature.news.ui.components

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.button.icon.SmallIconButton
import com.torvatec.mhand.presentation.theme.spacers

/**
 * titleMaxLines goes straight to Text's maxLines, which Compose requires to be positive.
 */
@Composable
fun ArticleTitle(
    modifier: Modifier = Modifier,
    title: String,
    category: String,
    publicationDate: String,
    titleStyle: TextStyle,
    titleMaxLines: Int,
    subtitleStyle: TextStyle,
    subtitleColor: Color,
    shareIconTint: Color,
    onShare: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // copy(alpha = .4F) replaces the alpha instead of scaling it, so any alpha already in
            // subtitleColor is overridden and both subtitle texts always draw at 40% opacity.
            Text(
                text = category,
                color = subtitleColor.copy(alpha = .4F),
                style = subtitleStyle
            )
            Spacer(modifier = Modifier.width(MaterialTheme.spacers.normal))
            Text(
                text = publicationDate,
                color = subtitleColor.copy(alpha = .4F),
                style = subtitleStyle
            )
        }

        Spacer(modifier = Modifier.height(MaterialTheme.spacers.small))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1F) sizes the title last, giving it only the width left after the spacer and
            // button. A long title then wraps and ellipsizes at titleMaxLines instead of pushing
            // the share icon off the row.
            Text(
                text = title,
                modifier = Modifier.weight(1F),
                overflow = TextOverflow.Ellipsis,
                maxLines = titleMaxLines,
                style = titleStyle
            )

            // This gap sits between the title's weighted area and the button, so text never
            // touches the icon.
            Spacer(modifier = Modifier.width(MaterialTheme.spacers.extraLarge))

            SmallIconButton(
                icon = ImageVector.vectorResource(R.drawable.ic_share),
                tint = shareIconTint,
                onClick = onShare
            )
        }
    }
}
