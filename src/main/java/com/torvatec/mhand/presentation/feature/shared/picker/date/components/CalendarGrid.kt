/*
 * Draws a month picker from the day list that PickerDaysCalculator builds for dateTimestamp, as a
 * seven-column grid of DayItem cells. WeekdaysRow supplies the seven labels above it. Tapping an
 * active cell passes PickerDateUtil.setDay(dateTimestamp, day number) to onChooseDay, so the
 * caller receives a timestamp, not the day number.
 */
package com.torvatec.mhand.presentation.feature.shared.picker.date.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.presentation.feature.shared.picker.date.tools.PickerDateUtil
import com.torvatec.mhand.presentation.feature.shared.picker.date.tools.PickerDaysCalculator
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens

@Composable
fun CalendarGrid(
    dateTimestamp: Long,
    onChooseDay: (Long) -> Unit
) {
    // The day list is rebuilt only when dateTimestamp changes. Other recompositions reuse the
    // cached list.
    val days = remember(dateTimestamp) {
        PickerDaysCalculator(dateTimestamp).days
    }

    // Seven fixed columns give one column per WeekdaysRow label.
    LazyVerticalGrid(
        columns = GridCells.Fixed(7)
    ) {
        // Each cell's click lambda captures the current dateTimestamp and its own day.number.
        items(days) { day ->
            DayItem(
                number = day.number,
                isActive = day.isActive,
                isSelected = day.isSelected,
                onSelect = { onChooseDay(PickerDateUtil.setDay(dateTimestamp, day.number)) }
            )
        }
    }
}

@Composable
fun WeekdaysRow() {
    // The labels run Monday to Sunday and are remembered once, since they never change.
    val list = remember {
        listOf("Пн", "Вт", "Ср", "Чт", "Пт", "Сб", "Вс")
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        list.forEach {
            Text(
                text = it,
                color = MaterialTheme.colorScheme.secondary.copy(alpha = .4f),
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

@Composable
private fun DayItem(
    number: Int,
    isActive: Boolean,
    isSelected: Boolean,
    onSelect: () -> Unit
) {
    // A cell is highlighted only when it is both selected and active, so a selected inactive day
    // looks like any other inactive day.
    val bgColor = if (isSelected && isActive) {
        MaterialTheme.colorScheme.primary
    } else {
        Color.Transparent
    }

    val contentColor = if (isSelected && isActive) {
        ColorTokens.graphite
    } else {
        MaterialTheme.colorScheme.secondary
    }

    // The interaction source is remembered across recompositions, and with indication = null the
    // cell shows no ripple on touch.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .background(bgColor, shape = MaterialTheme.shapes.small)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { if (isActive) { onSelect() } }
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = number.toString(),
            modifier = Modifier
                .padding(horizontal = 9.dp, vertical = 6.dp),
            color = contentColor.copy(alpha = if (isActive) 1f else 0.25f),
            style = MaterialTheme.typography.headlineSmall
        )
    }
}
