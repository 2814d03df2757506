/*
 * Shows a loyalty QR code image as a full-screen dimmed overlay, loading it from the given link
 * with Coil. It raises the window brightness to full while it is on screen and puts back the
 * earlier value when it leaves composition. Tapping the backdrop or the close button calls
 * onClose.
 */
package com.torvatec.mhand.presentation.feature.shared.loyalityCard

import android.app.Activity
import android.view.Window
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.button.icon.IconButton

@Composable
fun QrCodeViewScreen(qrCodeLink: String?, onClose: () -> Unit) {
    // A null link renders nothing and returns before the brightness effect is registered, so the
    // window is left untouched.
    if (qrCodeLink == null) return

    // The cast throws ClassCastException when the composition's context is not an Activity.
    val activity = LocalContext.current as Activity
    val window = activity.window
    // remember keeps the value from the first composition, so recompositions after the effect sets
    // brightness to 1f cannot capture 1f as the value to restore.
    val initialBrightness = remember { activity.window.attributes.screenBrightness }

    // Full brightness while the code is shown, restored on leave
    DisposableEffect(Unit) {
        // Changing the attributes object alone does nothing visible; assigning it back to
        // window.attributes is what applies the new brightness.
        val attributes = window.attributes
        attributes.screenBrightness = 1f
        window.attributes = attributes
        onDispose {
            val restored = window.attributes
            restored.screenBrightness = initialBrightness
            window.attributes = restored
        }
    }

    // The clickable on the backdrop has no indication, so a tap closes the overlay without a
    // ripple.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClose
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // FillBounds stretches the image to the fixed 300dp square, and the placeholder shows
        // until loading finishes.
        AsyncImage(
            model = qrCodeLink,
            contentDescription = null,
            modifier = Modifier
                .size(300.dp)
                .align(Alignment.Center)
                .clip(MaterialTheme.shapes.large)
                .border(1.dp, MaterialTheme.colorScheme.inverseSurface,MaterialTheme.shapes.large),
            placeholder = painterResource(R.drawable.image_placeholder),
            contentScale = ContentScale.FillBounds
        )

        // The negative x offset pulls the button 24dp in from the right edge, and the y offset
        // moves it 24dp down from the top.
        IconButton(
            icon = ImageVector.vectorResource(R.drawable.ic_close),
            iconTint = MaterialTheme.colorScheme.secondary,
            backgroundColor = MaterialTheme.colorScheme.onSecondary,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset((-24).dp, 24.dp),
            onClick = onClose
        )
    }
}

private fun setBrightness(window: Window, value: Float) {
    window.attributes.screenBrightness = value
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}
