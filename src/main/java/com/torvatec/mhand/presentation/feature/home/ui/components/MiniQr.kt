/*
 * Shows a square QR image that is either loaded from barcodeUrl or, in demo mode, taken from a
 * bundled drawable, followed by a magnifying-glass icon. Both image branches share one modifier,
 * so they get the same size, border, rounded clip, faint tint and click handling.
 */
package com.torvatec.mhand.presentation.feature.home.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.torvatec.mhand.R

@Composable
fun MiniQr(
    barcodeUrl: String,
    demo: Boolean = false,
    imageSize: Dp = 100.dp,
    onClick: () -> Unit = {}
) {

    // An alpha of 0.02 keeps the tint barely visible over the image.
    val overlayColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.02f)

    // Built once and passed to both branches, so demo and live images look and respond alike; the
    // click has no ripple because indication is null.
    val imageModifier = Modifier
        .size(imageSize)
        .border(1.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(8.dp))
        .clip(RoundedCornerShape(8.dp))
        .drawWithContent {
            // The content is drawn first so the tint rectangle lands on top of the image rather
            // than beneath it.
            drawContent()
            // Light tint over the image
            drawRect(overlayColor)
        }
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        )

    // Coil shows the placeholder until barcodeUrl loads, and FillBounds stretches the result to
    // fill the square.
    if (!demo) {
        AsyncImage(
            model = barcodeUrl,
            contentDescription = null,
            modifier = imageModifier,
            placeholder = painterResource(R.drawable.image_placeholder),
            contentScale = ContentScale.FillBounds
        )
    } else {
        // The demo image uses Crop instead, so it keeps its proportions.
        Image(
            painter = painterResource(R.drawable.demo_qr_code),
            contentDescription = null,
            modifier = imageModifier,
            contentScale = ContentScale.Crop
        )
    }
    // The icon is emitted as a sibling of the image, so where it sits relative to the image
    // depends on the caller's layout.
    Icon(
        ImageVector.vectorResource(R.drawable.ic_magnifying_glass),
        contentDescription = null,
        modifier = Modifier
            .drawBehind {
                // The 30f radius is in pixels, not dp, so the white backing circle's size varies
                // with screen density.
                drawCircle(Color.White, 30f)
            },
        tint = MaterialTheme.colorScheme.primary
    )
}
