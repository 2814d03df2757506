package com.torvatec.data.network.dto.profile

/**
 * One invited user; dateCreate stays as raw server text.
 */
data class Referral(
    val phone: String,
    val cashback: Int,
    val dateCreate: String
)
