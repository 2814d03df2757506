/*
 * Strips every non-digit, then formats 11-digit numbers starting with 7, so 7-912-345-67-89
 * becomes +7 912 345-67-89; other input yields a fixed error text.
 */
package com.torvatec.data.utils

fun String.formatPhone(): String = try {
    val number = replace("[^0-9]".toRegex(), "")

    when {
        number.length == 11 && number.startsWith('7') -> {
            "+7 ${number.substring(1, 4)} ${number.substring(4, 7)}-${number.substring(7, 9)}-${number.substring(9)}"
        }

        else -> "Invalid phone number format"
    }
} catch (ignore: Throwable) {
    this
}
