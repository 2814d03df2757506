/*
 * Shows a product title in muted body text, cut off with an ellipsis after maxLines lines, which
 * defaults to two.
 */
package com.torvatec.mhand.presentation.feature.shared.product.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun ProductTitle(value: String, maxLines: Int = 2) {
    // The secondary color at 60% alpha gives the muted tone.
    Text(
        text = value,
        color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.6f),
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = MaterialTheme.typography.bodyLarge
    )
}
