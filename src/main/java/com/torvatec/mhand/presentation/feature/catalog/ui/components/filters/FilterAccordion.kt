/*
 * Draws one filter category as an accordion that opens to one row per value, in the order of
 * allItems. The component keeps no state of its own. The caller's selected ids decide which rows
 * look chosen, and the caller's isExpanded decides whether the accordion is open. Clicks only
 * report a value's id through onToggleItem.
 */
package com.torvatec.mhand.presentation.feature.catalog.ui.components.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.torvatec.domain.feature.catalog.model.FilterValue
import com.torvatec.mhand.presentation.feature.shared.accordion.Accordion
import com.torvatec.mhand.presentation.feature.shared.checkbox.Checkbox
import com.torvatec.mhand.presentation.feature.shared.radio.RadioButton
import com.torvatec.mhand.presentation.theme.paddings

/**
 * One filter category: its values by id, as radio buttons for the sorting, as check boxes for the
 * rest.
 */
@Composable
fun FilterAccordion(
    category: String,
    selected: List<Int>,
    allItems: List<FilterValue>,
    isExpanded: Boolean,
    isSorting: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    onToggleItem: (Int) -> Unit,
) {
    Accordion(
        modifier = Modifier.padding(horizontal = MaterialTheme.paddings.extraLarge),
        title = category,
        isExpanded = isExpanded,
        onExpandChange = onExpandedChange,
    ) {
        Column(
            modifier = Modifier.padding(vertical = MaterialTheme.paddings.medium),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.paddings.medium),
        ) {
            // The same ids drive both the look and the click, so an id missing from allItems never
            // appears as chosen here, even when it is in selected.
            for (item in allItems) {
                // Sorting shows radio buttons but keeps no single choice by itself: a radio click
                // reports the id exactly as a check box does, and the caller decides whether it
                // replaces or adds to the selection.
                if (isSorting) {
                    RadioButton(
                        text = item.value,
                        selected = item.id in selected,
                        onClick = { onToggleItem(item.id) },
                    )
                } else {
                    // Clicking a ticked box sends the same id again, so the caller toggles it off.
                    Checkbox(
                        title = item.value,
                        isChecked = item.id in selected,
                        onCheck = { onToggleItem(item.id) },
                    )
                }
            }
        }
    }
}
