/*
 * Serializable referral summary whose defaults give a zero balance and an empty referral list when
 * fields are absent.
 */
package com.torvatec.domain.feature.profile.model

import kotlinx.serialization.Serializable

@Serializable
data class ReferalInfo(
    val balance: Int = 0,
    val referalsList: List<Referal> = emptyList(),
)
