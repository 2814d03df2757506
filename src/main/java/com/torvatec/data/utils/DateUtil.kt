/*
 * Parses a year-month-day string and returns only the days component of its period until today.
 */
package com.torvatec.data.utils

import java.time.LocalDate
import java.time.Period

fun String.calculateJoinedDate(): String {
    return Period.between(
        LocalDate.of(split("-")[0].toInt(), split("-")[1].toInt(), split("-")[2].toInt()),
        LocalDate.now()
    ).days.toString()
}
