/*
 * Parses a timestamp string, converts it to local date-time and returns a short Russian label for
 * how long ago it was.
 */
@file:JvmName("HeaderViewModelKt")

package com.torvatec.mhand.ui.components.header.contract

import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDateTime
import java.util.TimeZone

fun String.calculateDifferenceInDates(): String {
    // The quoted 'Z' is a literal, so the text is read in the JVM default zone, matching the zone
    // used below.
    val parsedInstant = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SS'Z'").parse(this)?.toInstant() ?: return ""
    val notificationDate =
        LocalDateTime.ofInstant(parsedInstant, TimeZone.getDefault().toZoneId())
    val currentDate = LocalDateTime.now()

    val duration = Duration.between(notificationDate, currentDate)
    val minutesDiff = duration.toMinutes()
    val hoursDiff = duration.toHours()
    val daysDiff = duration.toDays()

    // The largest unit is checked first: 90 minutes gives hoursDiff 1, so "1 ч. назад". Under a
    // minute, including future times, gives "сейчас".
    return when {
        daysDiff >= 1 -> "$daysDiff д. назад"
        hoursDiff >= 1 -> "$hoursDiff ч. назад"
        minutesDiff < 1 -> "сейчас"
        else -> "$minutesDiff м. назад"
    }
}
