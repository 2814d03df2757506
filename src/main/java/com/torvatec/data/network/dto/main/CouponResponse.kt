/*
 * Coupon reply whose fields are each null when not given.
 */
package com.torvatec.data.network.dto.main

data class CouponResponse(
    val message: String? = null,
    val detail: String? = null,
    val coupon: String? = null
)
