package com.torvatec.domain.interactor

import com.torvatec.domain.model.profile.Profile
import com.torvatec.domain.repository.ProfileRepository

class ProfileInteractor(private val repository: ProfileRepository) {

    /**
     * Get user profile.
     */
    suspend fun getProfile(): Result<Profile> {
        return repository.getProfileInfo()
    }

    /**
     * Logout user from application.
     */
    suspend fun logout() {
        // Any value the repository returns is dropped, so callers learn only of failures that are
        // thrown.
        repository.logout()
    }

    /**
     * Delete user account.
     */
    suspend fun deleteAccount() {
        // As with logout, only a thrown failure reaches the caller.
        repository.deleteAccount()
    }

    /**
     * Save new profile.
     * @param newProfile New state of profile to save.
     */
    suspend fun editProfile(newProfile: Profile) = repository.editProfile(newProfile)

    /**
     * Confirm change phone number.
     * @param newPhone New phone number.
     * @param code Confirmation code sent to new phone number.
     */
    suspend fun confirmChangePhone(code: String, newPhone: String) = repository.confirmChangeNumber(code, newPhone)

    /**
     * Send confirmation code to new phone number.
     * @param newPhone new phone number.
     */
    suspend fun sendCodeOnNewPhone(newPhone: String) {
        repository.sendCodeOnNewPhone(newPhone)
    }

    /**
     * Get information about user's referrals.
     */
    suspend fun getReferals() = repository.getReferals()
}
