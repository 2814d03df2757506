/*
 * Builds a domain Profile from the profile payload, replacing missing names and email with empty
 * strings and reformatting birthday from yyyy-MM-dd and the phone through formatPhone.
 */
package com.torvatec.data.network.dto.profile

import com.torvatec.data.utils.formatPhone
import com.torvatec.data.utils.tryFormatDate
import com.torvatec.domain.model.profile.Profile

fun ProfileInfoDto.map(): Profile {
    // City, cashback and referral code are copied unchanged.
    return Profile(
        firstName = this.userInfo.firstName ?: "",
        lastName = this.userInfo.lastName ?: "",
        birthday = tryFormatDate(
            inputDateStr = this.userInfo.birthday,
            inputFormatStr = "yyyy-MM-dd"
        ),
        phone = formatPhone(this.userInfo.phone),
        email = this.userInfo.email ?: "",
        city = this.userInfo.city,
        cashback = this.userInfo.cashback,
        refCode = this.userInfo.refCode
    )
}
