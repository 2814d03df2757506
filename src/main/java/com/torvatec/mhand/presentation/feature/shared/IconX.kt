/*
 * Wraps Material's Icon so every call gets the same secondary tint and no content description.
 * IconX adds no size or placement of its own; both come only from the caller's modifier.
 */
package com.torvatec.mhand.presentation.feature.shared

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

/**
 * A vector drawable by resource id, tinted with the theme's secondary color.
 */
@Composable
fun IconX(
    @DrawableRes iconId: Int,
    modifier: Modifier = Modifier,
) {
    Icon(
        imageVector = ImageVector.vectorResource(iconId),
        contentDescription = null,
        modifier = modifier,
        tint = MaterialTheme.colorScheme.secondary
    )
}
