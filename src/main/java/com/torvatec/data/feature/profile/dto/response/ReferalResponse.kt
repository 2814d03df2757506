/*
 * Maps the referral response into a domain ReferalInfo, keeping the balance and listing referrals
 * newest first with reformatted join dates.
 */
package com.torvatec.data.feature.profile.dto.response

import com.torvatec.data.utils.date.tryFormatDate
import com.torvatec.domain.feature.profile.model.Referal
import com.torvatec.domain.feature.profile.model.ReferalInfo

data class ReferalResponse(
    val referBalance: Int,
    val refers: Array<Referral>
) {
    /**
     * Sorting compares dateCreate as plain text, which is chronological only while dates keep the
     * yyyy-MM-dd form.
     */
    fun toReferalInfo(): ReferalInfo = ReferalInfo(
        balance = referBalance,
        referalsList = refers.sortedByDescending { it.dateCreate }
            .map {
                Referal(
                    name = it.name,
                    cashback = it.cashback,
                    joinDate = it.dateCreate.tryFormatDate(inputFormat = "yyyy-MM-dd")
                )
            }
    )
}
