package com.torvatec.data.feature.coupon.dto

/**
 * One reward entry; the coupon's is the one whose type is "promocode".
 */
data class RewardResponse(
    val reward: Int,
    val type: String
)
