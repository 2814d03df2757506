/*
 * Turns a seconds count into a zero-padded "mm:ss" string.
 */
package com.torvatec.mhand.ui.components.util

fun Int.convertSecsToClock(): String {
    // Minutes are not capped, so 3725 gives "62:05".
    val minutes = this / 60
    val seconds = this % 60
    val mm = String.format("%02d", minutes)
    val ss = String.format("%02d", seconds)
    return "$mm:$ss"
}
