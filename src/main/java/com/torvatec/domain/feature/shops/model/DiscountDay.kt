/*
 * Holds one day's discount entry, serializable with kotlinx.serialization; every field has a
 * default, so missing keys decode to zero, empty, false or percent-type values.
 */
package com.torvatec.domain.feature.shops.model

import com.torvatec.domain.feature.shops.model.enumeration.DiscountType
import kotlinx.serialization.Serializable

@Serializable
data class DiscountDay(
    val dayOfMonth: Int = 0,
    val dayOfWeek: String = "",
    val discount: String = "0",
    val isActive: Boolean = false,
    val isToday: Boolean = false,
    val hasAddition: Boolean = false,
    val type: DiscountType = DiscountType.BY_PERCENTS
)
