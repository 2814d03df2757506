/*
 * Shows a scrollable, fixed-height, three-column grid of years from PickerDateUtil and highlights
 * the entry flagged as selected. YearPicker builds the list and an initial scroll position, and
 * each YearItem draws one year and reports taps through onSelect with that year's value. The
 * picker keeps no selection of its own. The caller must pass the new selectedYear back for the
 * highlight and the list to change.
 */
package com.torvatec.mhand.presentation.feature.shared.picker.date.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.presentation.feature.shared.picker.date.model.Year
import com.torvatec.mhand.presentation.feature.shared.picker.date.tools.PickerDateUtil

@Composable
fun YearPicker(
    selectedYear: Int,
    onSelect: (Int) -> Unit
) {
    // Rebuilt only when selectedYear changes, so recompositions for other reasons reuse the same
    // list.
    val years = remember(selectedYear) { PickerDateUtil.getYearsList(selectedYear) }

    // Start scrolled two rows above the selected year
    val selectedYearIndex = remember(years) {
        // A missing match gives -1, which the clamp turns into 0. For example, index 20 gives 14,
        // while index 3 gives -3 and then 0.
        val index = years.indexOf(Year(selectedYear, true))
        (index - 6).coerceAtLeast(0)
    }

    // The initial index is read only when the state is first created, so a later change of
    // selectedYearIndex does not scroll the grid.
    val state = rememberLazyGridState(initialFirstVisibleItemIndex = selectedYearIndex)

    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.height(252.dp),
        state = state,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Each cell forwards its own year value to onSelect.
        items(years) {
            YearItem(
                year = it.value,
                isSelected = it.isSelected,
                onSelect = { onSelect(it.value) }
            )
        }
    }
}

@Composable
private fun YearItem(
    year: Int,
    isSelected: Boolean,
    onSelect: () -> Unit
) {
    // Tapping shows no ripple because the indication is null. Only the primary fill marks the
    // selected year.
    Box(
        modifier = Modifier
            .background(
                color = if (isSelected) MaterialTheme.colorScheme.primary else Color.Transparent,
                shape = MaterialTheme.shapes.small
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onSelect
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 9.dp, vertical = 6.dp),
            text = year.toString(),
            style = MaterialTheme.typography.headlineSmall
        )
    }
}
