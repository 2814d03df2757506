package com.torvatec.mhand.presentation.feature.shared.picker.date.tools

import com.torvatec.mhand.presentation.feature.shared.picker.date.model.Year
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * Date steps of the picker over epoch-millisecond timestamps, all read in UTC like the date field
 * that opens the picker.
 */
object PickerDateUtil {

    private const val FIRST_YEAR = 1920

    fun timestampToLocalDate(timestamp: Long): LocalDate =
        Instant.ofEpochMilli(timestamp).atZone(ZoneOffset.UTC).toLocalDate()

    // A day past the end of the new month falls back to its last day, e.g. 31 March - 1 month
    // gives 29 February in a leap year.
    fun setMonth(currentTimestamp: Long, forward: Boolean): Long {
        val date = timestampToLocalDate(currentTimestamp)
        return (if (forward) date.plusMonths(1) else date.minusMonths(1)).toTimestamp()
    }

    fun setYear(currentTimestamp: Long, year: Int): Long =
        timestampToLocalDate(currentTimestamp).withYear(year).toTimestamp()

    fun setDay(currentTimestamp: Long, day: Int): Long =
        timestampToLocalDate(currentTimestamp).withDayOfMonth(day).toTimestamp()

    /**
     * Years from 1920 up to the current one, oldest first, with the selected one flagged.
     */
    fun getYearsList(selectedYear: Int): List<Year> =
        (FIRST_YEAR..LocalDate.now().year).map { Year(it, it == selectedYear) }

    private fun LocalDate.toTimestamp(): Long =
        atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
}
