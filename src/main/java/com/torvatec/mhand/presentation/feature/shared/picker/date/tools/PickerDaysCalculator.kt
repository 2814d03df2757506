package com.torvatec.mhand.presentation.feature.shared.picker.date.tools

import com.torvatec.mhand.presentation.feature.shared.picker.date.model.Day

/**
 * The month of the timestamp as whole weeks from Monday to Sunday: the month's own days are active
 * and the timestamp's day is selected; the first and last weeks are filled with the inactive days
 * of the months around it.
 */
class PickerDaysCalculator(timestamp: Long) {

    val days: List<Day>

    init {
        val date = PickerDateUtil.timestampToLocalDate(timestamp)
        val firstDay = date.withDayOfMonth(1)
        val previousMonth = firstDay.minusMonths(1)
        val leading = firstDay.dayOfWeek.value - 1
        val length = date.lengthOfMonth()
        val trailing = (7 - (leading + length) % 7) % 7

        days = buildList {
            for (number in previousMonth.lengthOfMonth() - leading + 1..previousMonth.lengthOfMonth()) {
                add(Day(number, isActive = false, isSelected = false))
            }
            for (number in 1..length) {
                add(Day(number, isActive = true, isSelected = number == date.dayOfMonth))
            }
            for (number in 1..trailing) {
                add(Day(number, isActive = false, isSelected = false))
            }
        }
    }
}
