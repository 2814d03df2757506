package com.torvatec.mhand.presentation.feature.shared.text.util

/**
 * Converts this number of seconds to a clock format (MM:SS).
 *
 * @return A string representing the time in MM:SS format.
 */
fun Int.convertSecsToClock(): String {
    // Minutes never roll into hours: 3725 gives "62:05".
    val minutes = this / 60
    val seconds = this % 60
    val minutesStr = String.format("%02d", minutes)
    val secondsStr = String.format("%02d", seconds)
    return "$minutesStr:$secondsStr"
}

/**
 * Two-digit form of an hour or a minute: 5 gives "05", 12 stays "12".
 */
fun Int.addLeadingZero(): String = toString().padStart(2, '0')
