/*
 * Draws a dismissible image banner in two variants. Each renders nothing when active is false;
 * otherwise it layers a remote image, optional text and a close icon inside a rounded, tappable
 * Box. Taps on the close icon go to onClickHide, and taps elsewhere go to onBannerClick. Neither
 * callback changes active, so the caller must set it to false to remove the banner.
 */
package com.torvatec.mhand.ui.components.shared

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens as Colors
import com.torvatec.mhand.ui.theme.typography

/**
 * The banner's height comes from its text column, because the image uses matchParentSize and only
 * fills the area the Column measures.
 */
@Composable
private fun RemovableBanner(
    modifier: Modifier = Modifier,
    title: String,
    active: Boolean,
    titleTextStyle: TextStyle = typography.titleMedium,
    description: String,
    imageUrl: String,
    onBannerClick: () -> Unit,
    onClickHide: () -> Unit,
) {
    // When inactive the function returns before remembering anything, so nothing is laid out and
    // the banner takes up no space.
    if (!active) return
    // Separate interaction sources keep the press state of the banner apart from that of the close
    // icon, and with indication set to null neither one shows a ripple.
    val boxInteractionSource = remember { MutableInteractionSource() }
    val iconInteractionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                indication = null,
                interactionSource = boxInteractionSource,
                onClick = onBannerClick
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Crop keeps the image's aspect ratio, scales it to cover the banner and trims the
        // overflow; the placeholder drawable shows until the URL has loaded.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(8.dp)),
            placeholder = painterResource(id = R.drawable.image_placeholder),
            contentScale = ContentScale.Crop
        )

        // The 0.8f width keeps the text out of the right fifth, where the close icon sits; on a
        // 300dp banner the column is 240dp wide before its 15dp padding.
        Column(
            modifier = Modifier
                .fillMaxWidth(.8f)
                .padding(15.dp)
                .align(Alignment.CenterStart),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = titleTextStyle
            )

            Text(
                text = description,
                style = typography.labelMedium.copy(
                    color = Colors.graphite.copy(alpha = .6f)
                )
            )
        }
        // The clickable comes after padding and size, so only the 16dp icon area reacts to taps,
        // not the 10dp padding around it.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .padding(10.dp)
                .size(16.dp)
                .drawBehind {
                    // The radius is in pixels, not dp, so the backdrop's size next to the icon
                    // depends on density: at density 2 the icon is 32px and the 40px circle
                    // overhangs it, while at density 3 the icon is 48px and the circle sits inside
                    // it.
                    drawCircle(
                        radius = 20f,
                        color = Colors.graphite.copy(alpha = .1f)
                    )
                }
                .clickable(
                    indication = null,
                    interactionSource = iconInteractionSource,
                    onClick = onClickHide
                )
                .align(Alignment.TopEnd)
        )
    }
}

/**
 * Image-only variant with a fixed 100dp height and no title or description.
 */
@Composable
fun RemovableBannerNew(
    modifier: Modifier = Modifier,
    active: Boolean,
    imageUrl: String,
    onBannerClick: () -> Unit,
    onClickHide: () -> Unit,
) {
    if (!active) return

    val boxInteractionSource = remember { MutableInteractionSource() }
    val iconInteractionSource = remember { MutableInteractionSource() }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(100.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                indication = null,
                interactionSource = boxInteractionSource,
                onClick = onBannerClick
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // FillBounds stretches the image to fill the box exactly, so an image whose aspect ratio
        // differs from the banner's is distorted rather than cropped.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(8.dp)),
            placeholder = painterResource(id = R.drawable.image_placeholder),
            contentScale = ContentScale.FillBounds
        )
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .padding(10.dp)
                .size(16.dp)
                .drawBehind {
                    drawCircle(
                        radius = 20f,
                        color = Colors.graphite.copy(alpha = .1f)
                    )
                }
                .clickable(
                    indication = null,
                    interactionSource = iconInteractionSource,
                    onClick = onClickHide
                )
                .align(Alignment.TopEnd)
        )
    }
}
