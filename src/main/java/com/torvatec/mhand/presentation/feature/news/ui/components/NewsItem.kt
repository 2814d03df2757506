/*
 * Renders one news entry as a tappable row, with the title and a category/date line on the left
 * and a cropped preview image on the right. ListNewsItem wraps NewsItem in vertical padding and
 * draws a faint divider under it, so stacked ListNewsItem calls read as a separated list. Both
 * take plain strings and pass the click lambda through unchanged. The only state kept is
 * NewsItem's remembered interaction source.
 */
package com.torvatec.mhand.presentation.feature.news.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.spacers

@Composable
fun ListNewsItem(
    modifier: Modifier = Modifier,
    title: String,
    publishedDate: String,
    previewImageLink: String,
    category: String,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The padding comes before NewsItem's own fillMaxWidth and clickable in the modifier
        // chain, so it wraps them and the padded band above and below the row does not react to
        // taps.
        NewsItem(
            modifier = Modifier.padding(vertical = MaterialTheme.spacers.extraLarge),
            title = title,
            publishedDate = publishedDate,
            category = category,
            previewImageLink = previewImageLink,
            onClick = onClick
        )
        // Divider: a full-width, 1 dp strip in the secondary color at 5% alpha.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(MaterialTheme.colorScheme.secondary.copy(alpha = 0.05f))
        )
    }
}

@Composable
fun NewsItem(
    modifier: Modifier = Modifier,
    title: String,
    publishedDate: String,
    category: String,
    previewImageLink: String,
    onClick: () -> Unit
) {
    // remember keeps one interaction source across recompositions. Because indication is null
    // below, taps draw no ripple or other visual feedback.
    val source = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = source,
                indication = null,
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the text column whatever width is left after the spacer and the fixed
        // 120 dp image, so a long title wraps instead of pushing the image off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is capped at two lines and cut with an ellipsis, which keeps the row
            // height bounded however long the text is.
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.headlineSmall,
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacers.small))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Category and date share the secondary color at 40% alpha, so they read as muted
                // metadata under the title.
                Text(
                    text = category,
                    color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.4f),
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.width(MaterialTheme.spacers.normal))
                Text(
                    text = publishedDate,
                    color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.4f),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        Spacer(modifier = Modifier.width(MaterialTheme.spacers.medium))
        // The image box is fixed at 120 by 60 dp with 8 dp rounded corners. Crop scaling fills the
        // box and trims the overflow, and the placeholder drawable shows while the link loads.
        // With a null contentDescription, accessibility services give the image no label.
        AsyncImage(
            model = previewImageLink,
            contentDescription = null,
            modifier = Modifier
                .width(120.dp)
                .height(60.dp)
                .clip(RoundedCornerShape(8.dp)),
            placeholder = painterResource(R.drawable.no_photo_placeholder),
            contentScale = ContentScale.Crop
        )
    }
}

@Preview(showBackground = true, name = "News item item")
@Composable
private fun NewsItemPreview() {
    MegahandTheme {
        // The preview uses a very long title to exercise the two-line ellipsis, and an empty image
        // link.
        ListNewsItem(
            modifier = Modifier.height(200.dp),
            title = "Olimpada 2012 arasinda kecirilecak, sadece SSRI ailesine mensub antideresan derman vasitələri qəbul edən və ya onlar arasında seçim edən xəstələr arasında növbəti addımın nə olacağı müzakirə olunacaq.",
            publishedDate = "23.09.23",
            category = "Media",
            previewImageLink = "",
            onClick = {}
        )
    }
}
