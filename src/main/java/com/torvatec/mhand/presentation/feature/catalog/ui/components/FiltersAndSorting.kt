/*
 * Shows one full-width row with a tappable filters label at the start and the product count at the
 * end, both in the theme's secondary color at 40% opacity. Tapping the label only calls the
 * caller's callback.
 */
package com.torvatec.mhand.presentation.feature.catalog.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.torvatec.mhand.R

@Composable
fun FiltersAndSorting(
    modifier: Modifier = Modifier,
    productsCount: Int,
    onClickFilter: () -> Unit
) {
    // The caller's modifier is chained after fillMaxWidth, so it can add padding or other changes
    // on top of the full width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With indication set to null, a tap shows no ripple. The remembered interaction source
        // keeps the same instance across recompositions.
        Text(
            stringResource(R.string.filters),
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClickFilter
                ),
            color = MaterialTheme.colorScheme.secondary.copy(alpha = .4f),

            style = MaterialTheme.typography.bodyLarge
        )

        // productsCount is passed as the format argument of the products_count string, so a count
        // of 12 fills the resource's placeholder.
        Text(
            stringResource(R.string.products_count, productsCount),
            color = MaterialTheme.colorScheme.secondary.copy(alpha = .4f),
            style = MaterialTheme.typography.bodyLarge
        )

    }
}
