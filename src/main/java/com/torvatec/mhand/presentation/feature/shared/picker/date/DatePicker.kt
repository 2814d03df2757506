/*
 * Shows a date picker that keeps its own draft selection as a millisecond timestamp and reports it
 * only when the user saves. DatePicker owns two pieces of state, the selected timestamp and
 * whether the year list is open, and passes lambdas down to the private pieces and the calendar
 * components. Each lambda writes a new timestamp into that state, which in turn recomputes the
 * displayed date, month name and grid. Cancel calls onHide, and Save passes the draft to
 * onConfirmDate.
 */
package com.torvatec.mhand.presentation.feature.shared.picker.date

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.button.Button
import com.torvatec.mhand.presentation.feature.shared.button.icon.IconButton
import com.torvatec.mhand.presentation.feature.shared.picker.date.components.CalendarGrid
import com.torvatec.mhand.presentation.feature.shared.picker.date.components.WeekdaysRow
import com.torvatec.mhand.presentation.feature.shared.picker.date.components.YearPicker
import com.torvatec.mhand.presentation.feature.shared.picker.date.tools.PickerDateUtil
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens
import com.torvatec.mhand.presentation.theme.spacers

import java.time.format.TextStyle
import java.util.Locale

@Composable
fun DatePicker(
    dateToSet: Long,
    onConfirmDate: (Long) -> Unit,
    onHide: () -> Unit,
) {
    // Keyed on dateToSet, so a new value from the caller discards any unsaved draft and starts
    // again from the caller's date.
    val selectedDate = remember(dateToSet) { mutableLongStateOf(dateToSet) }
    // Recomputed only when the timestamp changes, so every label below reads from one converted
    // date rather than converting again.
    val localDate = remember(selectedDate.longValue) {
        PickerDateUtil.timestampToLocalDate(selectedDate.longValue)
    }
    // Uses the device locale's full month name and capitalises its first letter, so a locale that
    // writes months in lower case, such as "mars", is shown as "Mars".
    val monthName = remember(localDate) {
        localDate.month.getDisplayName(TextStyle.FULL, Locale.getDefault()).replaceFirstChar { char ->
            char.uppercase()
        }
    }
    // Not keyed on dateToSet, so the year list stays open or closed even when the caller supplies
    // a new date.
    val isYearPickerExpanded = remember { mutableStateOf(false) }

    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Heading shaped as "<day> <Month>, <year>", built from the same converted date as the
        // month row.
        Text(
            text = "${localDate.dayOfMonth} $monthName, ${localDate.year}",
            style = MaterialTheme.typography.headlineMedium,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping the month label flips the year list open or closed; the label itself never
            // changes the date.
            CurrentMonth(
                month = monthName,
                year = localDate.year,
                isExpanded = isYearPickerExpanded.value,
                onExpand = {
                    isYearPickerExpanded.value = !isYearPickerExpanded.value
                }
            )
            // The month arrows are hidden while the year list is open, so only one way of changing
            // the date is offered at a time.
            if (!isYearPickerExpanded.value) {
                // Each arrow replaces the draft with PickerDateUtil.setMonth's result for the
                // current draft, moving back or forward according to the flag.
                ShiftMonthButtons(
                    onClickLeft = {
                    selectedDate.longValue = PickerDateUtil.setMonth(
                        currentTimestamp = selectedDate.longValue,
                        forward = false,
                    )
                }, onClickRight = {
                    selectedDate.longValue = PickerDateUtil.setMonth(
                        currentTimestamp = selectedDate.longValue,
                        forward = true,
                    )
                })
            }
        }
        if (!isYearPickerExpanded.value) {
            // Fixed height keeps the layout the same size whatever number of week rows the grid
            // draws.
            Column(
                modifier = Modifier.height(250.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                WeekdaysRow()
                Spacer(Modifier.height(24.dp))
                // A chosen day replaces the draft with the timestamp the grid passes back, without
                // going through PickerDateUtil.
                CalendarGrid(
                    dateTimestamp = selectedDate.longValue,
                    onChooseDay = {
                        selectedDate.longValue = it
                    },
                )
            }
        } else {
            // Picking a year replaces the draft with PickerDateUtil.setYear's result; the list
            // stays open until the month label is tapped again.
            YearPicker(
                selectedYear = localDate.year,
                onSelect = {
                    selectedDate.longValue = PickerDateUtil.setYear(
                        currentTimestamp = selectedDate.longValue,
                        year = it,
                    )
                },
            )
        }
        // Save hands over the draft as it stands when tapped; Cancel calls onHide and never
        // reports the draft.
        PickerActionButtons(
            onClickHide = onHide,
            onProceed = {
                onConfirmDate(selectedDate.longValue)
            })
    }
}

/**
 * Dimmed to 40% opacity while the year list is open; the chevron points up when open and down when
 * closed.
 */
@Composable
private fun CurrentMonth(month: String, year: Int, isExpanded: Boolean, onExpand: () -> Unit) {
    // Remembered so the same interaction source is kept across recompositions; passing a null
    // indication removes the ripple on tap.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .alpha(if (isExpanded) 0.4f else 1f)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onExpand,
            ),
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "$month, $year", style = MaterialTheme.typography.bodyLarge)
        Icon(
            imageVector = ImageVector.vectorResource(
                if (isExpanded) R.drawable.ic_chevron_top else R.drawable.ic_chevron_bottom
            ),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
    }
}

/**
 * Two transparent chevron buttons tinted with the secondary colour, left for the earlier month and
 * right for the later one.
 */
@Composable
private fun ShiftMonthButtons(onClickLeft: () -> Unit, onClickRight: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            icon = ImageVector.vectorResource(R.drawable.ic_chevron_left),
            iconTint = MaterialTheme.colorScheme.secondary,
            backgroundColor = Color.Transparent,
            disabledBackgroundColor = Color.Transparent,
            onClick = onClickLeft,
        )
        IconButton(
            icon = ImageVector.vectorResource(R.drawable.ic_chevron_right),
            iconTint = MaterialTheme.colorScheme.secondary,
            backgroundColor = Color.Transparent,
            disabledBackgroundColor = Color.Transparent,
            onClick = onClickRight,
        )
    }
}

/**
 * Each button gets weight 1/2, so the two share the row width equally after the medium spacer
 * between them.
 */
@Composable
private fun PickerActionButtons(onClickHide: () -> Unit, onProceed: () -> Unit) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Button(
            modifier = Modifier.weight(1f / 2f),
            text = stringResource(R.string.cancel),
            textColor = MaterialTheme.colorScheme.secondary,
            backgroundColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.10f),
            onClick = onClickHide,
        )
        Spacer(Modifier.width(MaterialTheme.spacers.medium))
        Button(
            modifier = Modifier.weight(1f / 2f),
            text = stringResource(R.string.save),
            textColor = ColorTokens.graphite,
            backgroundColor = MaterialTheme.colorScheme.primary,
            onClick = onProceed,
        )
    }
}

/**
 * Previews the picker in light and dark themes, opened at the current system time with no-op
 * callbacks.
 */
@PreviewLightDark
@Composable
private fun DatePickerPreview() {
    MegahandTheme {
        DatePicker(
            dateToSet = System.currentTimeMillis(),
            onConfirmDate = {},
            onHide = {},
        )
    }
}
