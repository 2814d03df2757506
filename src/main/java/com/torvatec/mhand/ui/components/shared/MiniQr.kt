/*
 * Shows a small framed QR image and a sunflower icon. One modifier chain sets the size, a rounded
 * border and clip, a faint overlay and a ripple-free click. That chain goes to an image loaded
 * from barcodeUrl or, in demo mode, to a bundled one. The image and the icon are emitted with no
 * container here, so the caller's layout places them.
 */
package com.torvatec.mhand.ui.components.shared

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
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
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens as Colors

@Composable
fun MiniQr(
	barcodeUrl: String,
	demo: Boolean = false,
	imageSize: Dp = 100.dp,
	onClick: () -> Unit = {}
) {
	// The border comes before the clip, so the clip trims the image and the overlay to the same
	// 8dp corners.
	Modifier
		.size(imageSize)
		.border(1.dp, Colors.sunflower, RoundedCornerShape(8.dp))
		.clip(RoundedCornerShape(8.dp))
		.drawWithContent {
			drawContent()
			// Drawn after the content, so the 2% graphite tint lies over the image.
			drawRect(Colors.graphite.copy(alpha = 0.02f))
		}
		.run {
			// Click handling stays attached even when onClick is the default no-op.
			clickable(
				interactionSource = remember { MutableInteractionSource() },
				indication = null,
				onClick = onClick
			)
		}
		.let { modifier ->
			if (!demo) AsyncImage(
				model = barcodeUrl,
				contentDescription = null,
				modifier = modifier,
				placeholder = painterResource(R.drawable.image_placeholder),
				contentScale = ContentScale.FillBounds
			)
			else Image(
				painter = painterResource(R.drawable.demo_qr_code),
				contentDescription = null,
				modifier = modifier,
				contentScale = ContentScale.Crop
			)
		}


	Icon(
		imageVector = ImageVector.vectorResource(R.drawable.ic_open_fullsize), null, tint = Colors.sunflower,
		modifier = Modifier.drawBehind {
			// The 30f radius is in pixels, not dp, so the circle's on-screen size changes with
			// screen density.
			drawCircle(Color.White, 30f)
		}
	)
}
