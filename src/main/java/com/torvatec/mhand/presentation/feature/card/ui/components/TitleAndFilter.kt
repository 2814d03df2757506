/*
 * Shows a row with the history title at one end and, at the other, the current filter name and a
 * chevron, both at 60% opacity. Only the filter part is clickable, and it shows no ripple because
 * indication is null. The caller owns the expanded flag and changes it through openFilterSelector.
 * Apart from the remembered interaction source, this composable keeps no state.
 */
package com.torvatec.mhand.presentation.feature.card.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.card.viewmodel.enumeration.CardFilterType
import com.torvatec.mhand.presentation.theme.spacers

/**
 * The history title with the current filter; a tap on the filter opens its picker. The chevron
 * points up while the picker is open.
 */
@Composable
fun TitleAndFilter(
    modifier: Modifier,
    isFilterModalExpanded: Boolean,
    currentFilter: CardFilterType,
    openFilterSelector: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.transactions_history),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.headlineSmall
        )
        Row(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = openFilterSelector
            ),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = currentFilter.title,
                color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.6F),
                style = MaterialTheme.typography.labelLarge
            )
            Icon(
                imageVector = ImageVector.vectorResource(
                    if (isFilterModalExpanded) R.drawable.ic_chevron_top else R.drawable.ic_chevron_bottom
                ),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.secondary.copy(alpha = 0.6F)
            )
        }
    }
}
