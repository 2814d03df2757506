/*
 * Maps server shop records to domain shops and turns each shop's calendar into a padded list of
 * DiscountDay. toShopList copies the plain fields and calls toDiscountWeeks with the shop's
 * addition dates as a set. That function parses each calendar day, fills whole Monday-to-Sunday
 * weeks and classifies each sale text through toDiscountType. Calendar days and addition days are
 * both matched in the dd.MM.yyyy form.
 */
package com.torvatec.data.feature.shops.dto.mapper

import com.torvatec.data.feature.shops.dto.CalendarDay
import com.torvatec.data.feature.shops.dto.ShopResponse
import com.torvatec.domain.feature.shops.model.DiscountDay
import com.torvatec.domain.feature.shops.model.Shop
import com.torvatec.domain.feature.shops.model.enumeration.DiscountType
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
import java.util.Locale

private val calendarDate = DateTimeFormatter.ofPattern("dd.MM.yyyy")

fun Array<ShopResponse>.toShopList(): List<Shop> = map { shop ->
    Shop(
        id = shop.id,
        address = shop.address,
        workHours = shop.workHours,
        phone = shop.phone,
        latitude = shop.latitude,
        longitude = shop.longitude,
        discountWeeks = shop.calendar.toDiscountWeeks(shop.additionDays.toSet()),
    )
}

/**
 * Pads the calendar to whole weeks (Monday first) with inactive days of the neighbouring months,
 * as the week and month views cut the list into sevens.
 */
private fun Array<CalendarDay>.toDiscountWeeks(additionDays: Set<String>): List<DiscountDay> {
    if (isEmpty()) return emptyList()
    // associate keeps the last sale for a repeated date, and a day not in dd.MM.yyyy form makes
    // LocalDate.parse throw DateTimeParseException.
    val sales = associate { LocalDate.parse(it.day, calendarDate) to it.sale }
    val today = LocalDate.now()
    // Example: a calendar running from Wednesday the 1st to Friday the 31st starts on the Monday
    // two days earlier and ends on the Sunday two days later, giving 2+31+2 = 35 days, which is
    // five weeks.
    val first = sales.keys.min().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
    val last = sales.keys.max().with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
    return generateSequence(first) { it.plusDays(1) }.takeWhile { !it.isAfter(last) }.map { date ->
        val sale = sales[date]
        DiscountDay(
            dayOfMonth = date.dayOfMonth,
            dayOfWeek = date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale("ru")).uppercase(),
            discount = sale?.filter { it.isDigit() }?.ifEmpty { null } ?: "0",
            isActive = sale != null,
            isToday = date == today,
            hasAddition = date.format(calendarDate) in additionDays,
            type = sale?.toDiscountType() ?: DiscountType.WITHOUT_DISCOUNT,
        )
    }.toList()
}

// A bare number is a percentage, a number with a currency is roubles; the rest are named days.
private fun String.toDiscountType(): DiscountType {
    val text = trim().lowercase()
    return when {
        // Digits only, such as "20", gives a percentage. This is checked before the currency rule,
        // so a bare number never reaches it.
        text.isNotEmpty() && text.all { it.isDigit() } -> DiscountType.BY_PERCENTS
        // Matches text such as "500₽" or "300 руб". Because the text was lowercased, "300 РУБ"
        // matches too.
        text.firstOrNull()?.isDigit() == true && (text.endsWith("₽") || text.endsWith("руб")) -> DiscountType.ROUBLES
        text.startsWith("билет") -> DiscountType.TICKET
        text == "черная пятница" -> DiscountType.BLACK_FRIDAY
        text == "чистый четверг" -> DiscountType.CLEAN_THURSDAY
        text == "новинки" -> DiscountType.NEW
        text == "новая система скидок" -> DiscountType.NEW_DISCOUNT_SYSTEM
        else -> DiscountType.WITHOUT_DISCOUNT
    }
}
