/*
 * Declares suspend operations for reading profile, order and referral data and for changing or
 * removing the account; all but deleteAccount and logout return a Result.
 */
package com.torvatec.domain.feature.profile.repository

import com.torvatec.domain.feature.profile.model.Order
import com.torvatec.domain.feature.profile.model.Profile
import com.torvatec.domain.feature.profile.model.ReferalInfo

interface ProfileRepository {
    suspend fun getProfileInfo(forceOnline: Boolean): Result<Profile>
    suspend fun getOrdersHistory(): Result<List<Order>>
    suspend fun getReferals(forceOnline: Boolean): Result<ReferalInfo>
    suspend fun editProfile(newProfile: Profile): Result<String?>
    suspend fun sendCodeOnNewPhone(phone: String): Result<Unit>
    /**
     * The caller passes the new phone here as well as to sendCodeOnNewPhone.
     */
    suspend fun confirmChangeNumber(code: String, newPhone: String): Result<Boolean>
    suspend fun deleteAccount()
    suspend fun logout()
}
