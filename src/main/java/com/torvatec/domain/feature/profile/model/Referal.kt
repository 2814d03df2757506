/*
 * Serializable referral entry holding a name, an integer cashback and a join date string.
 */
package com.torvatec.domain.feature.profile.model

import kotlinx.serialization.Serializable

@Serializable
data class Referal(
    val name: String,
    val cashback: Int,
    val joinDate: String,
)
