/*
 * Renders a shop's discount days as a vertical list. DiscountWeek walks the supplied days and
 * passes each day's fields to DiscountItem. DiscountItem draws a weekday label beside a rounded
 * row that holds the day number and a discount label. Its styling depends on three things: whether
 * the day is today, whether it is active, and whether the theme's secondary color equals the
 * graphite token. DiscountText gives every discount label the same headline style.
 */
package com.torvatec.mhand.presentation.feature.shops.ui.components.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torvatec.domain.feature.shops.model.DiscountDay
import com.torvatec.domain.feature.shops.model.enumeration.DiscountType
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.theme.MegahandTheme
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens
import com.torvatec.mhand.presentation.theme.spacers
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun DiscountWeek(
    days: ImmutableList<DiscountDay>,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.small),
    ) {
        // Emits one DiscountItem per day in list order, spaced by the small spacer; an empty list
        // leaves the column with no children.
        for (day in days) {
            DiscountItem(
                dayOfMonth = day.dayOfMonth,
                dayOfWeek = day.dayOfWeek,
                discount = day.discount,
                type = day.type,
                hasAddition = day.hasAddition,
                isActive = day.isActive,
                isToday = day.isToday,
            )
        }
    }
}

@Composable
private fun DiscountItem(
    dayOfMonth: Int,
    dayOfWeek: String,
    discount: String,
    type: DiscountType,
    hasAddition: Boolean,
    isActive: Boolean,
    isToday: Boolean,
) {
    val colorTheme = MaterialTheme.colorScheme

    // The theme counts as graphite only when its secondary color equals the token exactly; any
    // other secondary color takes the non-graphite branches below.
    val isGraphiteTheme = colorTheme.secondary == ColorTokens.graphite

    // Today in a non-graphite theme gets 0.2, today in graphite gets a fully opaque secondary
    // background, and every other day gets 0.05 whatever the theme. The key uses the negated flag,
    // which changes on exactly the same inputs as the flag itself.
    val bgAlpha =
        remember(!isGraphiteTheme, isToday) {
            if (isToday && !isGraphiteTheme) 0.2f
            else if (isToday) 1f
            else 0.05f
        }

    // Inactive days drop to 0.3; the value is applied after the background in the inner row's
    // modifier chain, so it fades the padded contents.
    val alpha =
        remember(isActive) {
            if (isActive) 1f
            else 0.3f
        }

    // The weekday label keeps full opacity only for today; other days show it at 0.4.
    val textAlpha =
        remember(isToday) {
            if (isToday) 1f
            else 0.4f
        }

    // Used for the addition text and the NEW label. It is primary only for today in the graphite
    // theme and the error color in every other case.
    val textColor =
        if (isToday && isGraphiteTheme) colorTheme.primary
        else colorTheme.error

    val colorPrimaryOrSecondary =
        if (isToday) colorTheme.primary
        else colorTheme.secondary

    // On today's opaque graphite background the day number switches to onSecondary; elsewhere it
    // stays secondary.
    val dayNumberColor =
        if (isToday && isGraphiteTheme) colorTheme.onSecondary
        else colorTheme.secondary

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A required width of 30dp keeps the inner rows aligned from day to day, whatever the
        // weekday label's length.
        Text(
            modifier = Modifier.requiredWidth(30.dp),
            text = dayOfWeek,
            color = colorTheme.secondary.copy(alpha = textAlpha),
            style = MaterialTheme.typography.bodyLarge,
        )
        Spacer(Modifier.width(MaterialTheme.spacers.medium))
        // weight(1f) gives this row all the width left after the label and spacer, and
        // SpaceBetween pushes the day number and the discount group to opposite ends.
        Row(
            modifier =
                Modifier
                    .weight(1f)
                    .background(
                        color = colorTheme.secondary.copy(alpha = bgAlpha),
                        shape = MaterialTheme.shapes.medium,
                    )
                    .alpha(alpha)
                    .padding(
                        horizontal = MaterialTheme.spacers.medium,
                        vertical = 15.dp,
                    ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = dayOfMonth.toString(),
                color = dayNumberColor,
                style = MaterialTheme.typography.bodyLarge,
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The addition text appears only when hasAddition is set and the type is not NEW,
                // so a NEW day never shows it.
                if (hasAddition && type != DiscountType.NEW) {
                    Text(
                        text = stringResource(R.string.discount_addition),
                        color = textColor,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Spacer(Modifier.width(MaterialTheme.spacers.medium))
                }
                // Example: with discount "15", BY_PERCENTS shows "15%" and ROUBLES shows "15 ₽";
                // the other listed types show fixed string resources, and any type not listed
                // draws nothing.
                when (type) {
                    DiscountType.NEW -> DiscountText(stringResource(R.string.discount_new), textColor)
                    DiscountType.BY_PERCENTS -> DiscountText("$discount%", colorPrimaryOrSecondary)
                    DiscountType.ROUBLES -> DiscountText("$discount ₽", colorPrimaryOrSecondary)
                    DiscountType.BLACK_FRIDAY -> DiscountText(stringResource(R.string.discount_black_friday), colorPrimaryOrSecondary)
                    DiscountType.TICKET -> DiscountText(stringResource(R.string.discount_ticket), colorPrimaryOrSecondary)
                    DiscountType.WITHOUT_DISCOUNT -> DiscountText(stringResource(R.string.without_discount), colorPrimaryOrSecondary)
                    DiscountType.NEW_DISCOUNT_SYSTEM -> DiscountText(stringResource(R.string.new_discount_system), colorPrimaryOrSecondary)
                    DiscountType.CLEAN_THURSDAY -> DiscountText(stringResource(R.string.discount_clean_thursday), colorPrimaryOrSecondary)
                    else -> {}
                }
            }
        }
    }
}

@Composable
private fun DiscountText(
    text: String,
    color: Color,
) = Text(
    text = text,
    color = color,
    style = MaterialTheme.typography.headlineMedium,
)

@Preview(showBackground = true, backgroundColor = 0xFF1B1B1B)
@Composable
private fun DiscountItemPreview() =
    MegahandTheme(false) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = MaterialTheme.spacers.extra)
                    .padding(horizontal = MaterialTheme.spacers.large)
                    .padding(vertical = MaterialTheme.spacers.medium),
        ) {
            // Shows a today, active, percent day with the addition text, so the row gets the today
            // background and the label reads "15%".
            DiscountItem(
                dayOfMonth = 12,
                dayOfWeek = "ПН",
                discount = "15",
                type = DiscountType.BY_PERCENTS,
                hasAddition = true,
                isActive = true,
                isToday = true,
            )
        }
    }
