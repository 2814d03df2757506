/*
 * Lets the user pick a time of day from two scrolling columns: hours 00 to 23, and minutes in
 * five-minute steps. The columns are shown inside a modal bottom sheet. TimePickerModal pads both
 * value lists with two blank rows at each end and keeps the chosen index for each column in state.
 * Whenever either index changes, it reports the pair as "HH:MM" through onChangeTime. Each
 * TimePickerList turns its scroll position into a selected index through onSelect, and once
 * scrolling stops it animates to the nearest whole row so a value rests in place.
 */
package com.torvatec.mhand.presentation.feature.shared.picker.time

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torvatec.mhand.presentation.feature.shared.bottomsheet.MhandModalBottomSheet
import com.torvatec.mhand.presentation.feature.shared.modifier.modalBottomSheetPadding
import com.torvatec.mhand.presentation.feature.shared.text.util.addLeadingZero
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens
import com.torvatec.mhand.presentation.theme.spacers
import java.util.UUID

/**
 * Shows the picker in a bottom sheet; onChangeTime receives two zero-padded parts joined by a
 * colon, and closing the sheet is left to onDismissRequest.
 */
@Composable
fun TimePickerBottomSheet(
    hourToSet: String,
    minuteToSet: String,
    onDismissRequest: () -> Unit,
    onChangeTime: (String) -> Unit
) {
    MhandModalBottomSheet(
        onDismissRequest = onDismissRequest
    ) {
        TimePickerModal(
            modifier = Modifier.modalBottomSheetPadding(),
            hourToSet = hourToSet,
            minuteToSet = minuteToSet,
            onChangeTime = onChangeTime
        )
    }
}

@Composable
private fun TimePickerModal(
    modifier: Modifier,
    hourToSet: String,
    minuteToSet: String,
    onChangeTime: (String) -> Unit
) {
    // The two blank entries added at each end shift every value by two, so hour h sits at index h
    // + 2, for example "00" at 2 and "23" at 25.
    val hours = remember { (0..23).map { it.addLeadingZero() }.addShadowItems() }
    val minutes = remember { (0..55 step 5).map { it.addLeadingZero() }.addShadowItems() }
    // A value missing from the list, such as a minute "07" that is not a multiple of five, gives
    // indexOf -1, which is raised to 2, the first real entry "00".
    val selectedHourIndex = remember {
        mutableIntStateOf(hours.indexOf(hourToSet).coerceAtLeast(2))
    }
    val selectedMinuteIndex = remember {
        mutableIntStateOf(minutes.indexOf(minuteToSet).coerceAtLeast(2))
    }

    // Starting the list two rows above the selected index puts the selected value third from the
    // top, which is the row TimePickerList reads back as the selection.
    val hourListState = rememberLazyListState(selectedHourIndex.intValue - 2)
    val minuteListState = rememberLazyListState(selectedMinuteIndex.intValue - 2)

    // Keyed on both indices, so this runs once on first composition with the initial values and
    // again after every scroll-driven change of either column.
    LaunchedEffect(selectedHourIndex.intValue, selectedMinuteIndex.intValue) {
        onChangeTime("${hours[selectedHourIndex.intValue]}:${minutes[selectedMinuteIndex.intValue]}")
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(272.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier)

        TimePickerList(
            listState = hourListState,
            items = hours,
            selectedItem = hours[selectedHourIndex.intValue],
            onSelect = { selectedHourIndex.intValue = it }
        )

        Spacer(modifier = Modifier)

        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = ":",
                color = MaterialTheme.colorScheme.secondary,
                style = MaterialTheme.typography.labelLarge
            )
        }

        Spacer(modifier = Modifier)

        TimePickerList(
            listState = minuteListState,
            items = minutes,
            selectedItem = minutes[selectedMinuteIndex.intValue],
            onSelect = { selectedMinuteIndex.intValue = it }
        )

        Spacer(modifier = Modifier)
    }
}

@Composable
private fun TimePickerList(
    listState: LazyListState,
    items: List<String>,
    selectedItem: String,
    onSelect: (Int) -> Unit
) {
    // derivedStateOf lets the effect below restart only when the scroll offset value actually
    // changes.
    val itemOffset: State<Int> = remember {
        derivedStateOf { listState.firstVisibleItemScrollOffset }
    }
    val itemHeightPx = with(LocalDensity.current) { itemHeight.dp.toPx() }

    LaunchedEffect(itemOffset.value) {
        // The pixel offset is compared directly with itemHeight; with firstVisibleItemIndex 5, an
        // offset of 10 selects index 7 and an offset of 50 selects index 8.
        val itemPosition = when (itemOffset.value.toFloat() > itemHeight) {
            true -> 3
            else -> 2
        }

        onSelect(listState.firstVisibleItemIndex + itemPosition)
    }

    // Snap to the nearest item once scrolling stops
    LaunchedEffect(key1 = listState.isScrollInProgress) {
        // This effect reruns both when scrolling starts and when it stops; on start the check
        // below fails, so only a finished scroll snaps.
        val itemOffsetValue = listState.firstVisibleItemScrollOffset

        if (listState.isScrollInProgress.not() && itemOffsetValue > 0) {
            // Rounds to the nearer item: an offset above half the item's height in pixels snaps
            // forward to the next item, otherwise back to the current one.
            val index =  when (itemOffsetValue.toFloat() > itemHeightPx / 2) {
                true -> listState.firstVisibleItemIndex + 1
                else -> listState.firstVisibleItemIndex
            }

            listState.animateScrollToItem(index)
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxHeight(),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.medium)
    ) {
        items(items, key = { UUID.randomUUID().toString() }) { item ->
            TimePickerListItem(
                item = item,
                selectedItem = selectedItem
            )
        }
    }
}

@Composable
private fun TimePickerListItem(
    item: String,
    selectedItem: String
) {
    // The selected value is drawn at full strength on the primary color, the rest dimmed
    val isSelected = item.isNotEmpty() && item == selectedItem

    // The 20sp line plus the vertical padding on both sides makes the itemHeight row
    Box(
        modifier = Modifier
            .background(
                if (isSelected) MaterialTheme.colorScheme.primary else Color.Transparent,
                MaterialTheme.shapes.medium
            )
            .padding(horizontal = 12.dp, vertical = verticalPadding.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = item,
            color = if (isSelected) ColorTokens.graphite
            else MaterialTheme.colorScheme.secondary.copy(alpha = 0.4f),
            style = MaterialTheme.typography.headlineMedium
        )
    }
}

/**
 * Builds a new list with two empty strings before and after the input, so 12 minute values become
 * 16 entries; the blanks let the first and last real values reach the selection row, and they are
 * never highlighted because TimePickerListItem ignores empty items.
 */
private fun List<String>.addShadowItems(): List<String> {
    return mutableListOf<String>().apply {
        addAll(arrayOf("", ""))
        addAll(this@addShadowItems)
        addAll(arrayOf("", ""))
    }
}

@Composable
@Preview(widthDp = 393, heightDp = 792)
private fun TimePickerModalPreview() {
    MegahandTheme(false) {
    }
}

/**
 * One row's height in dp, equal to the 20sp text plus twice verticalPadding; TimePickerList
 * converts it to pixels to decide which way to snap.
 */
private const val itemHeight = 44f
private const val verticalPadding = 12f
