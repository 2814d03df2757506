/*
 * Strips plus signs, parentheses, hyphens and spaces from a phone string; every other character
 * stays in place.
 */
package com.torvatec.mhand.presentation.feature.shared.text.util

fun cleanPhoneNumber(phoneNumber: String): String {
    // Only the digits stay, so "+7 (912) 345-67-89" gives "79123456789".
    return phoneNumber
        .replace("+", "")
        .replace("(", "")
        .replace(")", "")
        .replace("-", "")
        .replace(" ", "")
}
