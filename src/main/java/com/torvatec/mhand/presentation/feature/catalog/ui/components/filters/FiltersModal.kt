/*
 * Renders a scrollable filter sheet with one accordion per filter category, a clear-all text
 * button and a cancel/apply button row. FiltersModal copies the caller's selection into a local
 * state map keyed by category. Accordion toggles edit that map, and nothing reaches the caller
 * until Apply hands the map to onApply. Cancel and clear-all forward to onDismiss and onClear and
 * leave the local map untouched. A single index records which accordion is open.
 */
package com.torvatec.mhand.presentation.feature.catalog.ui.components.filters

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torvatec.domain.feature.catalog.model.FilterValue
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.button.Button
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens
import com.torvatec.mhand.presentation.theme.paddings
import com.torvatec.mhand.presentation.utils.list.toggleItem

@Composable
fun FiltersModal(
    modifier: Modifier = Modifier,
    filters: Map<String, List<FilterValue>>,
    selected: Map<String, List<Int>>,
    onDismiss: () -> Unit,
    onApply: (Map<String, List<Int>>) -> Unit,
    onClear: () -> Unit
) {
    // Keying remember on selected means a new selection from the caller throws away unapplied
    // local edits and reseeds the map from the new value.
    val selectedState = remember(selected) { mutableStateMapOf(*selected.toList().toTypedArray()) }
    // A value of -1 means no accordion is open.
    val expandedIndex = remember { mutableIntStateOf(-1) }

    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(bottom = 48.dp)
    ) {
        for (index in 0 until filters.keys.size) {
            // Keys are read by position, and elementAt walks the key set, so the lookup is cached
            // until filters or index changes.
            val key = remember(filters, index) { filters.keys.elementAt(index) }
            // The sort category is recognised only by comparing the key to this fixed category
            // name.
            val isSortCategory: Boolean = remember(key) { key == "Сортировка" }
            // A category with no entry in the state map is passed to the accordion as if 0 were
            // selected.
            val selectedItems = selectedState[key] ?: listOf(0)
            val allItems: List<FilterValue> = remember(filters, key) { filters[key] ?: emptyList() }

            FilterAccordion(
                category = key,
                selected = selectedItems,
                allItems = allItems,
                isExpanded = index == expandedIndex.intValue,
                isSorting = isSortCategory,
                onExpandedChange = { isExpanded ->
                    if (isExpanded) {
                        // Collapse requests are ignored, so an open accordion closes only when
                        // another one opens.
                        expandedIndex.intValue = index
                    }
                },
                onToggleItem = { item ->
                    val current = selectedState[key]?.toMutableList() ?: mutableListOf()
                    // Sorting allows only one option, so the previous choice is dropped
                    (if (isSortCategory) mutableListOf() else current).apply {
                        toggleItem(item)
                    }.let { newValue ->
                        selectedState[key] = newValue
                    }
                }
            )
        }

        TextButton(
            onClick = onClear
        ) {
            Text(
                text = stringResource(R.string.clear_all),
                style = MaterialTheme.typography.labelLarge,
                color = MaterialTheme.colorScheme.primary
            )
        }
        // Apply passes the live state map itself to onApply rather than a copy.
        Actions(onCancel = onDismiss, onApply = { onApply(selectedState) })
    }
}

@Composable
private fun Actions(onCancel: () -> Unit, onApply: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.paddings.extraLarge),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both buttons have weight 0.5, so they split the row's width equally around the spacer.
        Button(
            modifier = Modifier.weight(0.5f),
            text = stringResource(R.string.cancel),
            backgroundColor = Color.Transparent,
            borderColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f),
            onClick = onCancel
        )
        Spacer(Modifier.width(MaterialTheme.paddings.medium))
        Button(
            modifier = Modifier.weight(0.5f),
            text = stringResource(R.string.apply),
            textColor = ColorTokens.Graphite,
            backgroundColor = MaterialTheme.colorScheme.primary,
            onClick = onApply
        )
    }
}

@Preview
@Composable
private fun FiltersModalPreview() {
    // The preview applies the theme but has no content.
    MegahandTheme {

    }
}
