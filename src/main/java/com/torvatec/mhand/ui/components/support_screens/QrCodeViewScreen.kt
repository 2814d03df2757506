/*
 * Shows a QR code image loaded from a link as an overlay: a half-transparent black layer covers
 * the screen, with a 250dp rounded image in its centre. A tap anywhere, including on the image,
 * calls onClose.
 */
package com.torvatec.mhand.ui.components.support_screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.torvatec.mhand.R

@Composable
fun QrCodeViewScreen(
    qrCodeLink: String?,
    onClose: () -> Unit,
) {
    // When the link is null nothing is drawn, so the caller shows or hides the overlay by setting
    // or clearing the link.
    if (qrCodeLink == null) return
    // The remembered source, paired with indication = null, lets the overlay take taps without
    // drawing a ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClose,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // FillBounds stretches the image to exactly 250 by 250, so a non-square image is distorted
        // rather than cropped. The placeholder shows while loading.
        AsyncImage(
            modifier = Modifier
                .size(250.dp)
                .align(Alignment.Center)
                .clip(RoundedCornerShape(5.dp)),
            model = qrCodeLink,
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            placeholder = painterResource(id = R.drawable.image_placeholder),
        )
    }
}
