@file:JvmName("PriceDtoKt")

package com.torvatec.data.network.dto.shops

import com.torvatec.domain.model.shops.Day
import com.torvatec.domain.model.shops.enumeration.DiscountType
import java.util.Calendar

// Pads the month's days with empty cells before the first and after the last day of the month.
fun Array<PriceDto>.map(): List<Day> {
    val list = mutableListOf<Day>()
    for (i in 0 until getFirstDayOfWeekOfMonth()) list.add(Day(isWeekend = true))
    this.forEach {
        val isRoubleAmount = it.sale.length > 2
        val isBlackFriday = it.sale.startsWith("БИЛЕТ")
        val noDiscount = it.sale == "без скидок"

        // day must start with two digits or toInt throws; ticket sales need a space before their
        // second word.
        list.add(
            Day(
                id = it.day.take(2).toInt(),
                sale = if (noDiscount) "-"
                else if (isBlackFriday) "Б${it.sale.split(" ")[1]}"
                else if (isRoubleAmount) it.sale.take(3).trim()
                else it.sale,
                discountType = when {
                    // Checked before isRoubleAmount because ticket sales are also longer than two
                    // characters.
                    isBlackFriday -> DiscountType.BLACK_FRIDAY
                    isRoubleAmount -> DiscountType.ROUBLES
                    else -> DiscountType.BY_PERCENTS
                },
            )
        )
    }
    for (i in 0 until getLastDayOfWeekOfMonth()) list.add(Day(isWeekend = true))
    return list
}

private fun getFirstDayOfWeekOfMonth(): Int {
    val calendar = Calendar.getInstance()
    calendar[Calendar.DAY_OF_MONTH] = 1
    // Calendar numbers Sunday 1 to Saturday 7, so a month starting Monday gives (2 + 5) % 7 = 0
    // leading cells.
    return (calendar[Calendar.DAY_OF_WEEK] + 5) % 7
}

private fun getLastDayOfWeekOfMonth(): Int {
    val calendar = Calendar.getInstance()
    calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    return (8 - calendar[Calendar.DAY_OF_WEEK]) % 7
}
