package com.torvatec.data.network.dto.profile

/**
 * Referral total balance together with the array of invited users.
 */
data class ReferalDto(
    val referBalance: Int,
    val refers: Array<Referral>
)
