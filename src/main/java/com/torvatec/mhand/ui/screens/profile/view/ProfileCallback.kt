package com.torvatec.mhand.ui.screens.profile.view

import com.torvatec.domain.model.profile.Profile
import com.torvatec.mhand.ui.screens.profile.contract.model.ChangeProfileState

/**
 * Every member defaults to a no-op, so implementers override only the events they handle.
 */
internal interface ProfileCallback {
    fun confirmPhone(newPhone: String) = Unit

    fun showEditBottomSheet() = Unit

    fun hideEditBottomSheet() = Unit

    fun onSaveProfileChanges(profile: Profile) = Unit

    /**
     * Receives the in-progress edit state rather than a saved Profile.
     */
    fun onClickChooseCity(profile: ChangeProfileState) = Unit

    fun copyRefCode() = Unit

    fun logout() = Unit

    fun confirmDeleteAccount() = Unit

    fun onClickShareRefLink() = Unit

    fun reload() = Unit
}
