/*
 * Converts referral data into ReferalInfo, newest first by dateCreate text, with each creation
 * date turned into a relative join label.
 */
package com.torvatec.data.network.dto.profile

import com.torvatec.data.utils.calculateJoinedDate
import com.torvatec.domain.model.profile.Referal
import com.torvatec.domain.model.profile.ReferalInfo

fun ReferalDto.map(): ReferalInfo {
    return ReferalInfo(
        referBalance = this.referBalance,
        refers = this.refers.sortedByDescending { it.dateCreate }
            .map {
                // A calculateJoinedDate result of "0" gives the fixed label; any other result is
                // shown with the appended suffix.
                Referal(
                    phone = it.phone,
                    cashback = it.cashback,
                    joinedDate = if(calculateJoinedDate(it.dateCreate)=="0") "сегодня" else "${calculateJoinedDate(it.dateCreate)} д. назад"
                )
            }
    )
}
