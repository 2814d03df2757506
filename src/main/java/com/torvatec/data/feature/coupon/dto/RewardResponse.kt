package com.torvatec.data.feature.coupon.dto

/**
 * Internal, so only this module can create or read it.
 */
internal data class RewardResponse(
    val reward: Int,
    val type: String
)
