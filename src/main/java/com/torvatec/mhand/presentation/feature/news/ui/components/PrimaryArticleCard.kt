/*
 * Draws a fixed-height news card: a remote image cropped to the card, a vertical gradient over it,
 * and the article title block pinned to the bottom. The whole card calls onClick, while the share
 * control inside ArticleTitle calls onClickShare. A preview renders it with sample values inside
 * the app theme.
 */
package com.torvatec.mhand.presentation.feature.news.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens
import com.torvatec.mhand.presentation.theme.spacers

@Composable
fun PrimaryArticleCard(
    modifier: Modifier = Modifier,
    title: String,
    imageLink: String,
    publishedDate: String,
    category: String,
    onClick: () -> Unit,
    onClickShare: () -> Unit
) {
    // Remembered so the same interaction source survives recomposition; it is passed with a null
    // indication, so a tap on the card shows no ripple.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // Children are drawn in declaration order (image, then gradient, then text), so each layer
    // paints over the one before it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(220.dp)
            .clip(MaterialTheme.shapes.extraLarge)
            .clickable(interactionSource, null, onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // matchParentSize makes the image take the Box's 220dp size without changing it; Crop
        // fills that area and trims overflow, and the placeholder shows until the image loads.
        AsyncImage(
            model = imageLink,
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .clip(MaterialTheme.shapes.extraLarge),
            placeholder = painterResource(R.drawable.image_placeholder),
            contentScale = ContentScale.Crop,
        )
        // Runs from transparent at the top to Graphite at the bottom, darkening the lower part
        // behind the white title text.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            ColorTokens.Graphite
                        )
                    )
                )
        )
        // Every text and icon colour is set to white, so it stays readable only on the darkened
        // lower part of the card.
        ArticleTitle(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(MaterialTheme.spacers.large),
            title = title,
            category = category,
            publicationDate = publishedDate,
            titleStyle = MaterialTheme.typography.headlineMedium.copy(color = Color.White),
            titleMaxLines = 2,
            subtitleStyle = MaterialTheme.typography.bodyMedium,
            subtitleColor = Color.White,
            shareIconTint = Color.White,
            onShare = onClickShare,
        )
    }
}

@DevicePreviews
@Composable
private fun PrimaryArticleCardPreview() {
    MegahandTheme(true) {
        // Sample strings and no-op callbacks let the card render with no data source or
        // navigation.
        PrimaryArticleCard(
            title = "Article Title",
            imageLink = "",
            category = "FRIDAY, 27 MAY 2024",
            publishedDate = "Category",
            onClick = {},
            onClickShare = {}
        )
    }
}
