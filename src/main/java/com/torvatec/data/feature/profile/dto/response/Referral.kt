/*
 * One referral entry: name, cashback amount and creation date kept as raw text.
 */
package com.torvatec.data.feature.profile.dto.response

data class Referral(
    val name: String,
    val cashback: Int,
    val dateCreate: String
)
