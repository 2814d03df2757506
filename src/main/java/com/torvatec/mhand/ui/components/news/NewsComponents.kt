/*
 * Two Compose building blocks render a News model: NewsItem is a tappable list row with text on
 * the left and a cropped preview image on the right, and ArticleInfo is a header with the title, a
 * share icon and a meta line. Neither keeps state beyond a remembered interaction source. Taps
 * hand a string from the model, its id or its article link, to callbacks supplied by the caller.
 * ArticleInfo's isArticleTitle flag switches between a white style with padding and a graphite
 * style without it.
 */
package com.torvatec.mhand.ui.components.news

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.torvatec.domain.model.other.News
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.theme.Colors
import com.torvatec.mhand.ui.theme.typography

/**
 * Tapping anywhere in the row passes model.id to onClick. Setting enableHorizontalPadding to false
 * removes the 15dp padding on both sides.
 */
@Composable
fun NewsItem(
    model: News,
    enableHorizontalPadding: Boolean = true,
    onClick: (String) -> Unit,
) {
    // The interaction source is remembered so the same instance survives recomposition. Passing it
    // with a null indication means taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Because clickable comes before padding in the modifier chain, the padded margins also
    // respond to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick(model.id) }
            )
            .padding(horizontal = if (enableHorizontalPadding) 15.dp else 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // The text column takes 70% of the row width. SpaceBetween pushes the fixed-size image to
        // the right edge.
        Column(
            modifier = Modifier.fillMaxWidth(0.7f),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The title stops at three lines and is ellipsized after that. It fills 95% of the
            // column, which leaves a small gap before the image.
            Text(
                text = model.title,
                modifier = Modifier.fillMaxWidth(0.95f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = typography.headlineSmall,
            )

            // Date and category are joined with a bullet and drawn in graphite at 40% alpha.
            Text(
                text = "${model.publishingDate} • ${model.category}",
                style = typography.labelMedium.copy(color = Colors.graphite.copy(alpha = 0.4f))
            )
        }

        // The placeholder drawable shows while the image loads. Crop fills the fixed 110 by 70dp
        // box and trims what overflows, and the 8dp clip rounds the corners.
        AsyncImage(
            model = model.previewImageLink,
            contentDescription = null,
            modifier = Modifier
                .width(110.dp)
                .height(70.dp)
                .clip(RoundedCornerShape(8.dp)),
            placeholder = painterResource(R.drawable.no_photo_placeholder),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * When isArticleTitle is false, the text and icon are white and the column has 15dp padding all
 * round. When it is true, they are graphite with no padding, and the title gets 80% of the row
 * width instead of 70%.
 */
@Composable
fun ArticleInfo(
    modifier: Modifier = Modifier,
    model: News,
    isArticleTitle: Boolean = false,
    onClickShare: (String) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(if (!isArticleTitle) 15.dp else 0.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = model.title,
                modifier = Modifier.fillMaxWidth(if (isArticleTitle) .8f else .7f),
                style = typography.headlineMedium.copy(color = if (!isArticleTitle) Color.White else Colors.graphite)
            )

            // Tapping the 24dp share icon passes model.articleLink to onClickShare, with no ripple
            // shown.
            val interactionSource = remember { MutableInteractionSource() }

            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_share),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { onClickShare(model.articleLink) }
                    ),
                tint = if (!isArticleTitle) Color.White else Colors.graphite
            )
        }

        // The meta line uses the same bullet format as NewsItem, in the chosen colour at 60%
        // alpha.
        Text(
            text = "${model.publishingDate} • ${model.category}",
            style = typography.labelMedium.copy(color = if (!isArticleTitle) Color.White.copy(.6f) else Colors.graphite.copy(.6f))
        )
    }
}
