/*
 * Formats strings for display: signed integer amounts get comma digit grouping, and card numbers
 * are regrouped into blocks of four characters.
 */
package com.torvatec.mhand.ui.components.util

import kotlin.math.abs

/**
 * Groups digits in threes with commas, e.g. "1234567" gives millions 1, thousands 234, hundreds 567, so "1,234,567".
 * Input must parse as Int unless it is "???" or empty.
 */
fun String.separateHundreds(): String {
    if (this == "???" || this == "") return this
    // Magnitudes below 100 come back as the original string, untouched.
    if (abs(toInt()) < 100) return this

    val value = abs(toInt()).toLong()
    val sign = if (toInt() < 0) "-" else ""

    return sign + if (value >= 1_000_000) {
        val millions = String.format("%,d", value / 1_000_000)
        // Padding keeps inner zeros, so 1005007 gives "1,005,007".
        val thousands = String.format("%03d", (value % 1_000_000) / 1_000)
        val hundreds = String.format("%03d", value % 1000)
        "$millions,$thousands,$hundreds"
    } else if (value >= 1000) {
        val thousands = String.format("%,d", value / 1_000)
        val hundreds = String.format("%03d", (value % 1000))
        "$thousands,$hundreds"
    } else String.format("%,d", (value))
}

fun String.formatCardNumber(): String {
    var result = StringBuilder()
    // Spaces and dashes are dropped first, so "1234-5678 9" regroups to "1234 5678 9".
    val input = replace("[ -]".toRegex(), "")
    for (i in input.indices) {
        if (i > 0 && i % 4 == 0) {
            result.append(' ')
        }
        result.append(input[i])
    }
    return result.toString()
}
