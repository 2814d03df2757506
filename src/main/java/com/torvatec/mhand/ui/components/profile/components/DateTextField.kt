/*
 * Renders a birth-date input as three side-by-side dropdowns for day, month and year, each backed
 * by a fixed list of option strings. The caller owns the selected values and receives each pick
 * through the matching change callback. Each dropdown's open or closed flag is local remembered
 * state. DateDropDownMenu draws one bordered anchor box that shows either the value or a faded
 * placeholder, then lists the options; picking one reports it upward and closes the menu.
 */
package com.torvatec.mhand.ui.components.profile.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens as Colors
import com.torvatec.mhand.ui.theme.typography
import com.torvatec.mhand.ui.utils.nonScaledSp
import java.util.Calendar

@Composable
fun DateTextField(
    day: String,
    month: String,
    year: String,
    onChangeDay: (String) -> Unit,
    onChangeMonth: (String) -> Unit,
    onChangeYear: (String) -> Unit
) {
    // Days 1 to 9 are zero-padded so every one of the 31 entries has two characters, like the
    // months list; the chosen string is passed back as listed.
    val days = (listOf("01", "02", "03", "04", "05", "06", "07", "08", "09") +
        (10..31).map { it.toString() })
    val months = (listOf("01", "02", "03", "04", "05", "06", "07", "08", "09") +
        (10..12).map { it.toString() })
    // The range is inclusive, from 1945 through the year read during composition, so the list
    // holds (current year − 1944) entries, oldest first.
    val years =
        (1945..getCurrentYear()).map { it.toString() }

    // Each flag survives recomposition but is reset when this composable leaves the composition;
    // nothing outside this function sets it.
    val dayDropDownMenuExpanded = remember { mutableStateOf(false) }
    val monthDropDownMenuExpanded = remember { mutableStateOf(false) }
    val yearDropDownMenuExpanded = remember { mutableStateOf(false) }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        DateDropDownMenu(
            expanded = dayDropDownMenuExpanded.value,
            items = days,
            placeholderEnabled = day == "",
            placeholder = stringResource(R.string.birth_day),
            value = day,
            onExpandedChange = { dayDropDownMenuExpanded.value = !dayDropDownMenuExpanded.value },
            onSelect = onChangeDay
        )
        DateDropDownMenu(
            expanded = monthDropDownMenuExpanded.value,
            items = months,
            placeholderEnabled = month == "",
            placeholder = stringResource(R.string.birth_month),
            value = month,
            onExpandedChange = {
                monthDropDownMenuExpanded.value = !monthDropDownMenuExpanded.value
            },
            onSelect = onChangeMonth
        )
        DateDropDownMenu(
            expanded = yearDropDownMenuExpanded.value,
            items = years,
            placeholderEnabled = year == "",
            placeholder = stringResource(R.string.birth_year),
            value = year,
            onExpandedChange = {
                yearDropDownMenuExpanded.value = !yearDropDownMenuExpanded.value
            },
            onSelect = onChangeYear
        )
    }
}

/**
 * Calendar.getInstance uses the device's default time zone and locale, so the year follows the
 * local clock.
 */
private fun getCurrentYear(): Int {
    val calendar = Calendar.getInstance()
    return calendar.get(Calendar.YEAR)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DateDropDownMenu(
    expanded: Boolean,
    items: List<String>,
    placeholderEnabled: Boolean,
    placeholder: String,
    value: String,
    onExpandedChange: (Boolean) -> Unit,
    onSelect: (String) -> Unit
) {
    // ExposedDropdownMenu and menuAnchor resolve from this box's scope, and menuAnchor marks the
    // Box below as the element the popup attaches to and opens from.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = onExpandedChange
    ) {
        Box(
            modifier = Modifier
                .width(100.dp)
                .height(45.dp)
                .border(1.dp, Colors.Graphite.copy(alpha = 0.2f), RoundedCornerShape(8.dp))
                .menuAnchor(),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = if (placeholderEnabled) placeholder else value,
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 0.dp),
                style = typography.labelMedium.copy(
                    color = if (placeholderEnabled) Colors.Graphite
                        .copy(alpha = 0.2f) else Colors.Graphite,
                    fontSize = 14.nonScaledSp
                )
            )
        }
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { onExpandedChange(false) }
        ) {
            items.forEach { item ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = item,
                            style = typography.labelMedium.copy(
                                color = Colors.Graphite,
                                fontSize = 14.nonScaledSp
                            )
                        )
                    },
                    onClick = {
                        onSelect(item)
                        onExpandedChange(false)
                    }
                )
            }
        }
    }
}
