/*
 * Plain data holder that pairs a day text with a sale text.
 */
package com.torvatec.data.feature.shops.dto

data class CalendarDay(
    val day: String,
    val sale: String
)
