/*
 * Holds zoom and pan in two remembered states. The transformable gesture writes them and
 * graphicsLayer applies them when drawing, so layout and the gesture area stay full-screen at
 * every zoom. Close and system back go to the same onBack.
 */
package com.torvatec.mhand.presentation.feature.shared.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.button.icon.IconButton

/**
 * Full-screen image by link. Pinch zooms between 1x and 5x and drags the zoomed image; the close
 * button and system back call onBack.
 */
@Composable
fun ImageViewScreen(
    link: String,
    onBack: () -> Unit,
) {
    var scale by remember { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    // Each gesture step multiplies the scale and clamps it, e.g. 4 × 1.5 = 6 becomes 5, and 1.2 ×
    // 0.5 = 0.6 becomes 1.
    val state = rememberTransformableState { zoomChange, panChange, _ ->
        scale = (scale * zoomChange).coerceIn(1f, 5f)
        // scale is updated first, so a pinch that reaches 1x clears the offset in the same step
        // and the image re-centres. Above 1x the pan is added as given, with no bound.
        offset = if (scale == 1f) Offset.Zero else offset + panChange
    }

    // System back leaves the screen at once, whatever the zoom.
    BackHandler(onBack = onBack)

    Box(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // transformable comes before graphicsLayer, so gestures are read on the untransformed
        // full-screen box and pan arrives in screen pixels at any zoom.
        AsyncImage(
            model = link,
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .fillMaxSize()
                .transformable(state)
                .graphicsLayer {
                    // Scaling uses the layer's default centre pivot, and the translation is
                    // applied on top of it.
                    scaleX = scale
                    scaleY = scale
                    translationX = offset.x
                    translationY = offset.y
                }
        )
        // Declared after the image, so it is drawn above it and stays in place while the image
        // zooms.
        IconButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 48.dp, end = 24.dp),
            icon = ImageVector.vectorResource(R.drawable.ic_close),
            onClick = onBack
        )
    }
}
