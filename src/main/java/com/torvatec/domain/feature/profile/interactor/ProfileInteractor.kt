/*
 * Gives callers one entry point for profile actions by passing each call straight to
 * ProfileRepository, except the address list, which comes from AddressRepository. It holds no
 * state and adds no logic, so results and their Result wrappers reach the caller unchanged. logout
 * and deleteAccount return nothing to the caller.
 */
package com.torvatec.domain.feature.profile.interactor

import com.torvatec.domain.feature.address.model.Address
import com.torvatec.domain.feature.address.repository.AddressRepository
import com.torvatec.domain.feature.profile.model.Order
import com.torvatec.domain.feature.profile.model.Profile
import com.torvatec.domain.feature.profile.model.ReferalInfo
import com.torvatec.domain.feature.profile.repository.ProfileRepository

class ProfileInteractor(
    private val repository: ProfileRepository,
    private val addressRepository: AddressRepository,
) {

    /**
     * forceOnline is passed through as is; what it changes is decided by the repository.
     */
    suspend fun getProfile(forceOnline: Boolean): Result<Profile> =
        repository.getProfileInfo(forceOnline)

    suspend fun getReferals(forceOnline: Boolean): Result<ReferalInfo> =
        repository.getReferals(forceOnline)

    suspend fun getAddressList(): Result<List<Address>> = addressRepository.getUserAddresses()

    suspend fun getOrdersHistory(): Result<List<Order>> = repository.getOrdersHistory()

    suspend fun editProfile(newProfile: Profile): Result<String?> = repository.editProfile(newProfile)

    suspend fun logout() {
        repository.logout()
    }

    suspend fun deleteAccount() {
        repository.deleteAccount()
    }

    /**
     * The repository method is named confirmChangeNumber; the interactor exposes it as
     * confirmChangePhone.
     */
    suspend fun confirmChangePhone(code: String, newPhone: String): Result<Boolean> =
        repository.confirmChangeNumber(code, newPhone)

    suspend fun sendCodeOnNewPhone(newPhone: String): Result<Unit> =
        repository.sendCodeOnNewPhone(newPhone)
}
