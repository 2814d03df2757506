package com.torvatec.mhand.presentation.utils.date

import java.time.LocalDate
import java.time.format.DateTimeFormatter

object DateValidator {

    private val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")

    /**
     * Whether a date in the "dd.MM.yyyy" form of the date fields lies before today. Throws on text
     * of another form, such as a half-typed date.
     */
    fun isBeforeToday(date: String): Boolean =
        LocalDate.parse(date, formatter).isBefore(LocalDate.now())
}
