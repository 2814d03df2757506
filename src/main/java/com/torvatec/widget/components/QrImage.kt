/*
 * Shows a bitmap as a widget image and falls back to a placeholder drawable when the bitmap is
 * null. The provider is remembered per bitmap, so it is rebuilt only when a different bitmap is
 * passed.
 */
package com.torvatec.widget.components

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import com.torvatec.widget.R

@Composable
fun QrImage(modifier: GlanceModifier, contentScale: ContentScale = ContentScale.FillBounds, bitmap: Bitmap?) {
    val imageProvider = remember(bitmap) {
        if (bitmap != null) {
            ImageProvider(bitmap)
        } else {
            ImageProvider(R.drawable.no_photo_placeholder)
        }
    }

    Image(
        provider = imageProvider,
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale
    )
}
