package com.torvatec.mhand.presentation.feature.profile.ui

import com.torvatec.domain.feature.profile.model.Profile

/**
 * Every member defaults to a no-op, so implementers override only the events they handle.
 */
interface ProfileCallback {
    fun confirmPhone(phoneNumber: String) = Unit

    fun updateProfile(profile: Profile) = Unit

    /**
     * city is the address's city; with none (null or empty) the map opens on the city chosen in the settings.
     */
    fun openAddressMap(city: String?) = Unit

    fun shareReferal(referalCode: String) = Unit

    fun logout() = Unit

    fun deleteAccount() = Unit

    fun reload() = Unit
}
