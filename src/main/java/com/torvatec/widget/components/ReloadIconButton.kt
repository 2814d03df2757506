/*
 * Draws a refresh icon with a fixed tint that runs onClick when tapped, so the image itself acts
 * as the button.
 */
package com.torvatec.widget.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.clickable
import androidx.glance.unit.FixedColorProvider
import com.torvatec.widget.R

@Composable
fun ReloadIconButton(modifier: GlanceModifier, onClick: () -> Unit) {
    // clickable is added to the caller's modifier, so its size and padding also set the tappable
    // area.
    Image(
        provider = ImageProvider(R.drawable.ic_refresh),
        contentDescription = null,
        modifier = modifier.clickable(onClick),
        colorFilter = ColorFilter.tint(FixedColorProvider(Color(0xFFB5B3B2)))
    )
}
