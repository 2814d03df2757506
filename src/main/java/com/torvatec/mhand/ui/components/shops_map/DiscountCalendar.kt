/*
 * Renders a discount calendar card: a bordered box with a month-name header underlined by
 * bottomBorder, then a weekday row and a seven-column grid of day cells, followed by a caption and
 * the productsAdditionDays text. DiscountCalendar hands the whole day list to CalendarGrid, which
 * either draws nothing or places one DayItem per Day in list order. DayItem works out its colors
 * and its label only from the Day's discount string, its discount type and its empty flag. The
 * month name comes from the device clock, not from the day list, and no state is kept between
 * compositions.
 */
package com.torvatec.mhand.ui.components.shops_map

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.torvatec.domain.model.shops.Day
import com.torvatec.domain.model.shops.enumeration.DiscountType
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.theme.Colors
import com.torvatec.mhand.ui.theme.typography
import com.torvatec.mhand.ui.utils.getNonScaledSp

import java.text.SimpleDateFormat
import java.util.Calendar

@Composable
fun DiscountCalendar(calendar: List<Day>, productsAdditionDays: String) {
    // The 5dp spacing separates three children: the bordered calendar box, the caption and the
    // value text.
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(5.dp), horizontalAlignment = Alignment.Start) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, Colors.graphite.copy(alpha = 0.2f), RoundedCornerShape(8.dp)), contentAlignment = Alignment.TopStart) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .bottomBorder(1.dp, Colors.graphite.copy(alpha = 0.2f))
                    .padding(10.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically) {
                    // Read from the current system date on each composition, so it can name a
                    // different month than the one the days in calendar describe.
                    Text(getCurrentMonthName(), style = typography.headlineSmall)
                }
                // When CalendarGrid returns early, the box holds only the month header row.
                CalendarGrid(calendar)
            }

        }
        Text(
            stringResource(id = R.string.products_addition_days),
            style = typography.labelMedium.copy(color = Colors.graphite.copy(alpha = 0.4f))
        )
        Text(productsAdditionDays, style = typography.titleMedium)
    }
}

@Composable
private fun CalendarGrid(list: List<Day>) {
    // Сетка не показывается, если хотя бы у одного дня нет значения скидки
    if (list.any { it.discount == "" }) {
        // An empty list passes this check, so the weekday header still appears above a grid with
        // no cells.
        return
    }

    val daysOfWeek = listOf("ПН", "ВТ", "СР", "ЧТ", "ПТ", "СБ", "ВС")

    // Заголовок с днями недели
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Headings start at Monday, but cells are not shifted by weekday: the first Day always
            // lands in the first column, so the list order alone decides alignment.
            repeat(7) { index ->
                Text(
                    text = daysOfWeek[index],
                    style = typography.labelMedium
                        .copy(
                            color = Colors.graphite.copy(alpha = 0.4f),
                            fontSize = getNonScaledSp(14)
                        )
                )
            }
        }

        // Основная таблица с днями месяца
        LazyVerticalGrid(
            columns = GridCells.Fixed(7),
            modifier = Modifier
                .fillMaxWidth()
                .height(260.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = 8.dp,
                        bottomStart = 8.dp
                    )
                )
        ) {
            // Cells fill rows left to right in list order. The grid's height is fixed at 260dp, so
            // content taller than that scrolls inside it.
            items(list) { day ->
                DayItem(day)
            }
        }
    }

}

@Composable
internal fun DayItem(day: Day) {
    // A discount of exactly "0" marks the cell shown as "New", with a sunflower background and
    // white text.
    val isNotTodayDay = day.discount == "0"
    val backgroundColor = if (isNotTodayDay) Colors.sunflower else Color.White
    // A null border color falls back to sunflower when the Box is built, so a "New" cell's border
    // matches its background.
    val borderColor = if (isNotTodayDay) null else Colors.graphite.copy(alpha = 0.20f)
    // Empty days get a white number on a white background, so their number does not show.
    val dayNumberColor = if (isNotTodayDay or day.empty) Color.White else Colors.graphite
    // For BY_PERCENTS, a discount that is not a number falls back to full alpha. Alpha grows with the
    // percent plus a 0.1 floor: "30" gives 0.4, "95" gives 1.05, which is capped to 1.
    val intensity: Float = if (day.discountType == DiscountType.BY_PERCENTS) day.discount.toFloatOrNull()?.let { (it / 100f + 0.1f).coerceAtMost(1f) } ?: 1f else 1f
    // Branch order matters: "New" and empty days take white first, ROUBLES and BLACK_FRIDAY take
    // graphite, and only the remaining type gets green scaled by intensity.
    val discountColor = when {
        isNotTodayDay or day.empty -> Color.White
        day.discountType == DiscountType.ROUBLES -> Colors.graphite
        day.discountType == DiscountType.BLACK_FRIDAY -> Colors.graphite
        else -> Colors.green.copy(alpha = intensity)
    }

    // Example: discount "15" gives "15₽" for ROUBLES, "15%" for BY_PERCENTS and "15" for
    // BLACK_FRIDAY, while "-" stays "-" for every type.
    val discount = when {
        isNotTodayDay -> "New"
        day.discount != "-" -> when (day.discountType) {
            DiscountType.BLACK_FRIDAY -> day.discount
            DiscountType.ROUBLES -> "${day.discount}₽"
            DiscountType.BY_PERCENTS -> "${day.discount}%"

        }

        else -> "-"
    }

    Box(
        modifier = Modifier
            .border(
                0.5.dp, borderColor ?: Colors.sunflower
            )
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 4.dp, vertical = 5.dp),
            verticalArrangement = Arrangement.spacedBy(1.dp),
            horizontalAlignment = Alignment.CenterHorizontally

        ) {
            Text(
                text = day.dayInMonth.toString(), style = typography.labelMedium
                    .copy(
                        color = dayNumberColor,
                        fontSize = getNonScaledSp(14),
                        textAlign = TextAlign.Center
                    )
            )

            Text(
                text = discount, style = typography.titleMedium
                    .copy(
                        color = discountColor,
                        fontSize = getNonScaledSp(14),
                        textAlign = TextAlign.Center
                    )
            )
        }


    }
}

/**
 * Maps the current month to a Russian month name; "Ошибка" is returned for any number outside
 * 1..12.
 */
private fun getCurrentMonthName(): String {
    val calendar = Calendar.getInstance()
    // "MM" formats the month with the default time zone and locale as two digits, for example "03"
    // in March.
    val sdf = SimpleDateFormat("MM")
    val currentMonthNumber = sdf.format(calendar.time)


    // "03" parses to 3, which selects "Март".
    return when (currentMonthNumber.toInt()) {
        1 -> "Январь"
        2 -> "Февраль"
        3 -> "Март"
        4 -> "Апрель"
        5 -> "Май"
        6 -> "Июнь"
        7 -> "Июль"
        8 -> "Август"
        9 -> "Сентябрь"
        10 -> "Октябрь"
        11 -> "Ноябрь"
        12 -> "Декабрь"
        else -> "Ошибка"
    }
}

/**
 * composed lets the modifier read LocalDensity at each place it is used, so the stroke width in
 * pixels follows that screen's density.
 */
fun Modifier.bottomBorder(strokeWidth: Dp, color: Color): Modifier = composed {
    val strokeWidthPx = with(LocalDensity.current) { strokeWidth.toPx() }
    Modifier.drawBehind {
        val width = size.width
        // The line sits half a stroke above the bottom edge so the whole stroke stays inside the
        // bounds: with a height of 40px and a 2px stroke, y is 39 and the stroke covers 38 to 40.
        val height = size.height - strokeWidthPx / 2
        drawLine(
            color = color,
            start = Offset(x = 0f, y = height),
            end = Offset(x = width, y = height),
            strokeWidth = strokeWidthPx
        )
    }
}
