package com.torvatec.mhand.presentation.feature.profile.ui

import com.torvatec.domain.feature.profile.model.Profile

/**
 * Every member defaults to a no-op, so implementers override only the events they handle.
 */
interface ProfileCallback {
    fun confirmPhone(phoneNumber: String) = Unit

    fun updateProfile(profile: Profile) = Unit

    /**
     * city is the address's city, or null for none: the map then opens on the chosen city.
     */
    fun openAddressMap(city: String?) = Unit

    fun shareReferal(referalCode: String) = Unit

    fun logout() = Unit

    fun deleteAccount() = Unit

    fun reload() = Unit
}
