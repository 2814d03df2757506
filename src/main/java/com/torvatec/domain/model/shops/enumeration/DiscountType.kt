/*
 * Names three discount kinds: percentage, roubles, and a Black Friday type.
 */
package com.torvatec.domain.model.shops.enumeration

enum class DiscountType {
    BY_PERCENTS,
    ROUBLES,
    BLACK_FRIDAY
}
