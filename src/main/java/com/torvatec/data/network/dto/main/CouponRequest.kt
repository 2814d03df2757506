/*
 * Coupon request body, in which both utm fields default to app.
 */
package com.torvatec.data.network.dto.main

data class CouponRequest(
    val name: String,
    val phone: String,
    val city: String,
    val utm_source: String = "app",
    val utm_medium: String = "app"
)
