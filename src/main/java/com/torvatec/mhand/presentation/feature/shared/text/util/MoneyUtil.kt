/*
 * Groups the digits of numbers. The Double and Int versions turn the value into text and pass it
 * to the String version, which does the formatting.
 */
package com.torvatec.mhand.presentation.feature.shared.text.util

import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs

fun Double.splitHundreds(separator: NumberSeparator = NumberSeparator.COMMA): String {
    // A value with a fraction keeps its text form, so 1234.5 becomes "1234.5". A whole value goes
    // through toInt, which drops the ".0".
    return if (this % 1 != 0.0) toString().splitHundreds(separator) else this.toInt()
        .splitHundreds(separator)
}

fun Int.splitHundreds(separator: NumberSeparator = NumberSeparator.COMMA): String {
    return toString().splitHundreds(separator)
}

fun String.splitHundreds(separator: NumberSeparator = NumberSeparator.COMMA): String {
    if (this == "???" || this == "") return this
    val amount = toDouble()
    // Values under 100 in magnitude, such as "-99.5", come back unchanged.
    if (abs(amount) < 100) return this

    val absoluteAmount = abs(amount)
    val formatter: NumberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
    val formattedCost = formatter.format(absoluteAmount)

    // Every ',' in the locale output is replaced.
    return (if (amount < 0) "-" else "") + formattedCost.replace(',', separator.value)
}
