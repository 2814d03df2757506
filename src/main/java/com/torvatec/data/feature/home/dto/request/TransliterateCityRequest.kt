/*
 * Holds the possibly null city returned by the transliteration call.
 */
package com.torvatec.data.feature.home.dto.request

data class TransliterateCityRequest(
    val city: String?
)
