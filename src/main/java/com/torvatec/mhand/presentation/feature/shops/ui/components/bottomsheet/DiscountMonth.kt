/*
 * Draws a month calendar of discount days with Jetpack Compose. DiscountMonth passes the list to
 * Content, which builds a weekday header from the first seven entries and then a seven-column lazy
 * grid in which each DiscountDay becomes a BoxMonth cell. BoxMonth derives its colors and
 * opacities from whether the day is today, whether it is active and whether the theme's secondary
 * color equals the graphite token. It then shows an optional plus icon, the zero-padded day number
 * from formatNumber, and an icon or percentage text chosen by the discount type.
 */
package com.torvatec.mhand.presentation.feature.shops.ui.components.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.torvatec.domain.feature.shops.model.DiscountDay
import com.torvatec.domain.feature.shops.model.enumeration.DiscountType
import com.torvatec.mhand.R
import com.torvatec.mhand.presentation.theme.megahandTypography
import com.torvatec.mhand.presentation.theme.paddings
import com.torvatec.mhand.presentation.theme.spacers
import com.torvatec.mhand.presentation.theme.colorScheme.ColorTokens
import com.torvatec.mhand.presentation.theme.values.megahandShapes

import java.time.LocalDate

import kotlinx.collections.immutable.ImmutableList

import okhttp3.internal.toImmutableList

@Composable
fun DiscountMonth(
    days: ImmutableList<DiscountDay>
) {
    Content(
        days = days
    )
}

@Composable
private fun Content(days: ImmutableList<DiscountDay>) {
    val today = LocalDate.now()
    // Russian short names for Monday through Sunday. The header pairs each label with a position,
    // not with the entry's real date, so the labels line up only when days starts on a Monday.
    // remember keeps the list across recompositions.
    val dayOfWeeks = remember { listOf("Пн", "Вт", "Ср", "Чт", "Пт", "Сб", "Вс") }.toImmutableList()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // take(7) bounds the header to the first grid row, so index stays below seven and the
            // modulo never wraps. A list shorter than seven entries yields fewer labels.
            days.take(7).forEachIndexed { index, day ->
                val isToday = day.isToday
                // A label is fully opaque only when the matching first-week entry is today; every
                // other label is drawn at 0.6.
                val alpha = remember(isToday) { if (isToday) 1f else 0.6f }

                Text(
                    text = dayOfWeeks[index % dayOfWeeks.size],
                    color = MaterialTheme.colorScheme.secondary.copy(alpha = alpha),
                    style = megahandTypography.bodyMedium
                )
            }
        }

        Box(
            modifier = Modifier
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.secondary.copy(alpha = 0.1f),
                    megahandShapes.medium
                )
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // With seven fixed columns, entry i lands in row i / 7 and column i % 7. For example,
            // index 28 is row 4, column 0.
            LazyVerticalGrid(columns = GridCells.Fixed(7)) {
                itemsIndexed(days) { index, day ->
                    // Round only the outer corners of the 7x5 grid
                    val shape = when (index) {
                        0 -> RoundedCornerShape(topStart = 6.dp)
                        6 -> RoundedCornerShape(topEnd = 6.dp)
                        28 -> RoundedCornerShape(bottomStart = 6.dp)
                        34 -> RoundedCornerShape(bottomEnd = 6.dp)
                        else -> RoundedCornerShape(0.dp)
                    }

                    BoxMonth(
                        dayOfMonth = day.dayOfMonth,
                        discount = day.discount,
                        isToday = day.isToday,
                        hasAddition = day.hasAddition,
                        type = day.type,
                        isActive = day.isActive,
                        shape = shape
                    )
                }
            }
        }
    }
}

@Composable
fun BoxMonth(
    dayOfMonth: Int,
    discount: String,
    isToday: Boolean,
    hasAddition: Boolean,
    type: DiscountType,
    isActive: Boolean,
    shape: RoundedCornerShape
) {
    // The theme is detected by comparing colors, so only an exact match with ColorTokens.graphite
    // counts as graphite.
    val isColorSchemeGraphite = MaterialTheme.colorScheme.secondary == ColorTokens.graphite
    val isColorSchemeNotGraphite = !isColorSchemeGraphite

    // Both today branches give onSecondary, so for the day number the theme check makes no
    // difference. Other days use secondary at 0.6.
    val dayOfMonthColor = when {
        isToday && isColorSchemeGraphite -> MaterialTheme.colorScheme.onSecondary
        isToday -> MaterialTheme.colorScheme.onSecondary
        else -> MaterialTheme.colorScheme.secondary.copy(alpha = 0.6f)
    }

    // Icons use primary only on today's cell under the graphite scheme. Every other cell tints
    // them with the error color.
    val iconColor = when {
        isToday && isColorSchemeGraphite -> MaterialTheme.colorScheme.primary
        else -> MaterialTheme.colorScheme.error
    }

    // On today's cell the percentage text is onSecondary for non-graphite themes and primary for
    // graphite. Other cells use plain secondary.
    val discountTextColor = when {
        isToday && isColorSchemeNotGraphite -> MaterialTheme.colorScheme.onSecondary
        isToday -> MaterialTheme.colorScheme.primary
        else -> MaterialTheme.colorScheme.secondary
    }

    // Both today branches give 1, so today's cell gets a solid secondary fill and every other cell
    // a faint 0.05 tint, whatever the theme.
    val boxAlpha = remember(isToday, isColorSchemeNotGraphite) {
        when {
            isToday && isColorSchemeNotGraphite -> 1f
            isToday -> 1f
            else -> 0.05f
        }
    }

    // The alpha modifier comes first in the chain, so an inactive day fades its background, border
    // and content together to 0.2.
    val contentAlpha = remember(isActive) {
        if (!isActive) 0.2f else 1f
    }

    Box(
        modifier = Modifier
            .alpha(contentAlpha)
            .background(
                MaterialTheme.colorScheme.secondary.copy(alpha = boxAlpha),
                shape
            )
            .border(
                1.dp,
                MaterialTheme.colorScheme.secondary.copy(alpha = 0.05f),
                shape
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.padding(MaterialTheme.paddings.medium),
            verticalArrangement = Arrangement.spacedBy(MaterialTheme.spacers.tiny),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(15.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // NEW cells show a cart icon in the row below, so the plus icon is skipped for
                // them even when hasAddition is true.
                if (hasAddition && type != DiscountType.NEW) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_plus),
                        contentDescription = null,
                        modifier = Modifier.size(15.dp),
                        tint = iconColor
                    )
                }

                // Under SpaceBetween, when the plus icon is absent the spacer takes the start
                // slot, which keeps the day number pushed to the end of the row.
                Spacer(Modifier.width(MaterialTheme.spacers.normal))

                // Single-digit days are padded, so day 7 shows as 07 and every number has the same
                // width.
                Text(
                    text = formatNumber(dayOfMonth.toString()),
                    color = dayOfMonthColor,
                    style = megahandTypography.bodyMedium
                )
            }

            // The fixed 20 dp height keeps all cells the same height, even when the else branch
            // below draws nothing.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Any DiscountType not listed here reaches else and leaves this box empty but
                // still 20 dp tall.
                when (type) {
                    DiscountType.NEW -> {
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_shopping_cart),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = iconColor
                        )
                    }

                    DiscountType.CLEAN_THURSDAY,
                    DiscountType.BLACK_FRIDAY,
                    DiscountType.WITHOUT_DISCOUNT,
                    DiscountType.NEW_DISCOUNT_SYSTEM,
                    DiscountType.ROUBLES -> {
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_wrench),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = iconColor
                        )
                    }

                    DiscountType.TICKET -> {
                        Icon(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_ticket),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = iconColor
                        )
                    }

                    // Only BY_PERCENTS shows text, and it shows the discount string exactly as
                    // given, with no formatting.
                    DiscountType.BY_PERCENTS -> {
                        Text(
                            text = discount,
                            color = discountTextColor,
                            style = megahandTypography.labelLarge
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * Adds a leading zero only to a one-character string that parses as an integer. For example, "7"
 * becomes "07", while "12" and "-5" are returned unchanged because their length is two. "a" is
 * also returned unchanged because toIntOrNull yields null.
 */
fun formatNumber(input: String): String {
    val intValue = input.toIntOrNull()
    return if (intValue != null && input.length == 1) {
        "0$input"
    } else {
        input
    }
}
