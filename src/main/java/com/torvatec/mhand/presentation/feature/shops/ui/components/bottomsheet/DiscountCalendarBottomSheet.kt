/*
 * Shows a discount calendar in a modal bottom sheet with two tabs: one shows a single run of seven
 * days at a time, the other shows the full list. DiscountCalendarModal splits the days into groups
 * of seven and keeps three pieces of state: the chosen tab, the index of the shown group, and the
 * month name. The shown group comes from that index. The arrow buttons in ActionsWeek change the
 * index within the range of groups, and ButtonCalendar changes the chosen tab.
 */
package com.torvatec.mhand.presentation.feature.shops.ui.components.bottomsheet

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torvatec.domain.feature.shops.model.DiscountDay
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.feature.shared.bottomsheet.MhandModalBottomSheet
import com.torvatec.mhand.presentation.feature.shared.button.icon.IconButton
import com.torvatec.mhand.presentation.feature.shared.modifier.modalBottomSheetPadding
import com.torvatec.mhand.presentation.theme.megahandTypography
import com.torvatec.mhand.presentation.theme.paddings
import com.torvatec.mhand.presentation.theme.spacers
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens
import com.torvatec.mhand.presentation.theme.values.megahandShapes

import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList

/**
 * Public entry point that only wraps the calendar content in the shared sheet; the caller owns the
 * list of days and decides what dismissing does.
 */
@Composable
fun DiscountCalendarBottomSheet(
    discountDays: ImmutableList<DiscountDay>,
    onDismissRequest: () -> Unit
) {
    MhandModalBottomSheet(onDismissRequest = onDismissRequest,) {
        DiscountCalendarModal(
            modifier = Modifier.modalBottomSheetPadding(),
            days = discountDays
        )
    }
}

@Composable
private fun DiscountCalendarModal(
    modifier: Modifier,
    days: ImmutableList<DiscountDay>
) {

    // Computed once per composition from today's date and the default locale, not from the days
    // shown. The first letter is uppercased with Locale.ROOT, so a locale that gives "march"
    // yields "March".
    val monthName = remember {
        val raw = LocalDate.now()
            .month
            .getDisplayName(TextStyle.FULL, Locale.getDefault())
        raw.replaceFirstChar { it.uppercase(Locale.ROOT) }
    }

    // Groups are cut by position in the list, not by calendar week, so 30 days give four groups of
    // 7 and a last group of 2.
    val weeks = remember(days) { days.chunked(7) }
    // Index 0 is the first entry of tabs (the week view) and 1 is the second (the month view).
    var selectedTab by remember { mutableStateOf(0) }

    // Starts on the week that contains today
    val currentWeek = remember {
        // Uses no key, so the starting week is worked out only once. Days without today start on
        // the first week.
        mutableIntStateOf(weeks.indexOfFirst { week ->
            week.any { it.isToday }
        }.coerceAtLeast(0))
    }


    // Rebuilt only when the week index changes. It holds at most 7 days, none with no days.
    val weekDays = remember(currentWeek.intValue) {
        // getOrElse returns an empty list when the index has no group, for example when days is
        // empty and weeks has no entries.
        weeks.getOrElse(currentWeek.intValue) { emptyList() }.toPersistentList()
    }

    // The order here sets which index each tab gets, so it must match the checks against
    // selectedTab below.
    val tabs = listOf(
        stringResource(id = R.string.by_weak),
        stringResource(id = R.string.by_month)
    )

    Column(
        modifier = modifier,
    ) {
        // The heading follows the chosen tab: index 0 gets one title, and any other index gets the
        // other.
        Text(
            text = if(selectedTab == 0)
                stringResource(id = R.string.discount_calendar)
            else stringResource(id = R.string.discount_calendar_percent),
            color = MaterialTheme.colorScheme.secondary,
            fontSize = 24.sp,
            fontWeight = FontWeight.W500,
            fontFamily = FontFamily(
                Font(R.font.golos_500)
            )
        )

        Spacer(Modifier.height(MaterialTheme.spacers.extraLarge))

        Row(
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The chosen tab gets the sunflower border, and the other tab gets the secondary
            // colour at 10% alpha.
            tabs.forEachIndexed { index, tab ->
                val borderColor =
                    if (selectedTab == index) ColorTokens.sunflower
                    else MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f)

                // Keyed on the index so each tab keeps the same lambda across recompositions while
                // still writing to the shared selectedTab state.
                val onClick = remember(index) {
                    { selectedTab = index }
                }

                ButtonCalendar(onClick, borderColor, tab)
            }
        }

        Spacer(Modifier.height(MaterialTheme.spacers.extraLarge))

        if (selectedTab == 0) {
            DiscountWeek(weekDays)
            Spacer(Modifier.height(MaterialTheme.spacers.extraLarge))

            // Previous stops at 0, and next stops at the last group index. With 5 groups, pressing
            // next on index 4 leaves it at 4. With no groups, lastIndex is -1, so next sets the
            // index to -1 and the week view falls back to an empty list.
            ActionsWeek(
                onClickPrevious = { currentWeek.intValue = (currentWeek.intValue - 1).coerceAtLeast(0) },
                onClickNext = {
                    currentWeek.intValue =
                        (currentWeek.intValue + 1).coerceAtMost(weeks.lastIndex)
                },
                monthName = monthName,
                currentWeek = currentWeek.intValue
            )

        } else {
            // The month view gets the whole list rather than the current group.
            DiscountMonth(days)

            Spacer(Modifier.height(MaterialTheme.spacers.extraLarge))

            // The label is filled with the month name and the current group index plus one, the
            // same numbers the week view shows.
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(R.string.title_calendar_month, monthName , currentWeek.intValue + 1),
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 24.sp,
                style = megahandTypography.headlineSmall
            )
        }
    }
}


/**
 * Stateless row. It only shows the number it is given and forwards clicks, so the bounds on the
 * index stay in the caller.
 */
@Composable
private fun ActionsWeek(
    onClickPrevious: () -> Unit,
    onClickNext: () -> Unit,
    monthName: String,
    currentWeek: Int
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceAround
    ) {

        IconButton(
            onClick = onClickPrevious,
            icon = ImageVector.vectorResource(R.drawable.ic_chevron_left),
            iconTint = MaterialTheme.colorScheme.secondary,
            borderColor = Color.Transparent,
            backgroundColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f)
        )

        // The shown number is the index plus one, so group 0 reads as week 1.
        Text(
            text = stringResource(R.string.discount_calendar_bottomsheet_title, monthName ,currentWeek + 1),
            color = MaterialTheme.colorScheme.secondary,
            fontSize = 24.sp,
            style = megahandTypography.headlineSmall
        )

        IconButton(
            onClick = onClickNext,
            icon = ImageVector.vectorResource(R.drawable.ic_chevron_right),
            iconTint = MaterialTheme.colorScheme.secondary,
            borderColor = Color.Transparent,
            backgroundColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f)
        )
    }
}


@Composable
fun ButtonCalendar(
    onClick: () -> Unit,
    borderColor: Color,
    label: String
) {
    // The whole bordered box is clickable, and the padding sits inside the Text, so the touch area
    // includes the padding around the label.
    Box(
        modifier = Modifier
            .clickable { onClick() }
            .border(
                1.dp,
                borderColor,
                megahandShapes.medium
            )
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(
                vertical = MaterialTheme.paddings.extraLarge,
                horizontal = MaterialTheme.paddings.giant
            ),
            color = MaterialTheme.colorScheme.secondary,
            style = megahandTypography.labelLarge
        )
    }
}
