/*
 * Holds the name, surname, phone and city submitted for a coupon.
 */
package com.torvatec.domain.feature.coupon.model

data class CouponForm(
    val name: String,
    val surname: String,
    val phone: String,
    val city: String
)
