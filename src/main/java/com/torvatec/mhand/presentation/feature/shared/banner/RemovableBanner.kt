/*
 * Shows a full-width, fixed-height tappable banner image with a close button in its top-right
 * corner. The two public overloads each turn their input into a Painter, one from a remote link
 * loaded through Coil and one from a drawable resource id. Both hand that Painter to one private
 * composable that does the layout. Taps on the image go to onClick and taps on the close button go
 * to onHide; the banner keeps no visibility state, so the caller must stop composing it to hide
 * it.
 */
package com.torvatec.mhand.presentation.feature.shared.banner

import androidx.compose.foundation.Image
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
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.button.icon.IconButton
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens
import com.torvatec.mhand.presentation.theme.spacers

@Composable
fun RemovableBanner(
    bannerLink: String,
    onClick: () -> Unit,
    onHide: () -> Unit
) {
    // Coil loads the link asynchronously and draws the placeholder drawable until the image
    // arrives.
    val bannerPainter = rememberAsyncImagePainter(
        model = bannerLink,
        placeholder = painterResource(R.drawable.image_placeholder)
    )

    RemovableBanner(
        bannerPainter = bannerPainter,
        onClick = onClick,
        onHide = onHide
    )
}

@Composable
fun RemovableBanner(
    bannerResource: Int,
    onClick: () -> Unit,
    onHide: () -> Unit
) {
    RemovableBanner(
        bannerPainter = painterResource(bannerResource),
        onClick = onClick,
        onHide = onHide
    )
}

@Composable
private fun RemovableBanner(
    bannerPainter: Painter,
    onClick: () -> Unit,
    onHide: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Remembering the source keeps one instance across recompositions; with indication set to
        // null, a tap on the banner shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.spacers.medium)
                .height(100.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onClick
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // matchParentSize fits the image to the padded 100dp box, Crop fills that area and
            // trims any overflow, and clip then rounds the corners with the theme's large shape.
            Image(
                painter = bannerPainter,
                contentDescription = null,
                modifier = Modifier
                    .matchParentSize()
                    .clip(MaterialTheme.shapes.large),
                contentScale = ContentScale.Crop
            )

            // Declared after the Image so it draws on top of it; align(TopEnd) overrides the box's
            // TopStart alignment.
            IconButton(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = MaterialTheme.spacers.medium,
                        end = MaterialTheme.spacers.medium
                    ),
                icon = ImageVector.vectorResource(R.drawable.ic_close),
                iconTint = ColorTokens.graphite,
                onClick = onHide,
            )
        }
    }
}

/**
 * Uses the resource overload, so the preview renders without any network loading.
 */
@Preview
@Composable
private fun RemovableBannerPreview() {
    MegahandTheme {
        RemovableBanner(
            bannerResource = R.drawable.image_placeholder,
            onClick = {},
            onHide = {}
        )
    }
}
