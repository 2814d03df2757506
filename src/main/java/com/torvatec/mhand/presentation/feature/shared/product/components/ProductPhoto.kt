/*
 * Loads the photo with Coil's AsyncImage. Takes taps only when onClick is given.
 */
package com.torvatec.mhand.presentation.feature.shared.product.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage

import com.torvatec.mhand.R

/**
 * A product photo by link, cropped to the given size on the theme's large shape. An empty or
 * broken link shows the no-photo placeholder.
 */
@Composable
fun ProductPhoto(
    modifier: Modifier = Modifier,
    photoUrl: String,
    onClick: (() -> Unit)? = null,
) {
    val shape = MaterialTheme.shapes.large

    // ifEmpty turns "" into a null model, which Coil answers with the fallback image and no
    // request. A link that fails to load shows the error image, and image_placeholder shows while
    // loading. Without onClick no clickable is added, so taps pass through to a clickable parent
    // such as a card.
    AsyncImage(
        model = photoUrl.ifEmpty { null },
        contentDescription = null,
        modifier = modifier
            .clip(shape)
            .background(MaterialTheme.colorScheme.secondary.copy(alpha = 0.05f), shape)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        placeholder = painterResource(R.drawable.image_placeholder),
        error = painterResource(R.drawable.no_photo_placeholder),
        fallback = painterResource(R.drawable.no_photo_placeholder),
        contentScale = ContentScale.Crop
    )
}
