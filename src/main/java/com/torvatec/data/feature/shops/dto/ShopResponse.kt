package com.torvatec.data.feature.shops.dto

import com.google.gson.annotations.SerializedName

/**
 * calendar covers the current month, one entry per day; additionDays lists the dates (dd.MM.yyyy)
 * on which new goods arrive.
 */
data class ShopResponse(
    val id: Int,
    val address: String,
    @SerializedName("work_hours")
    val workHours: String,
    val phone: String,
    val latitude: Double,
    val longitude: Double,
    val calendar: Array<CalendarDay>,
    @SerializedName("addition_days")
    val additionDays: Array<String>,
)
