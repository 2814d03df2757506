/*
 * Enumerates discount kinds as plain constants with no fields or behavior.
 */
package com.torvatec.domain.feature.shops.model.enumeration

@Suppress("unused")
enum class DiscountType {
    NEW,
    BY_PERCENTS,
    ROUBLES,
    BLACK_FRIDAY,
    CLEAN_THURSDAY,
    TICKET,
    WITHOUT_DISCOUNT,
    NEW_DISCOUNT_SYSTEM,
}
