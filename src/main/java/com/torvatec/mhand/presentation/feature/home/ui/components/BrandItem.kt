/*
 * Draws one brand logo from its link at a fixed 40 dp height. It is scaled to fit without
 * cropping, and screen readers get no description.
 */
package com.torvatec.mhand.presentation.feature.home.ui.components

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * A brand's logo by link; an empty link draws nothing.
 */
@Composable
fun BrandItem(
    modifier: Modifier = Modifier,
    imageUrl: String,
) {
    // Returning early emits nothing at all, so the caller's layout gets no empty 40 dp gap.
    if (imageUrl.isEmpty()) return
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = modifier.height(40.dp),
        contentScale = ContentScale.Fit
    )
}
