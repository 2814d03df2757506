/*
 * Saves edited profile data, then closes the edit sheet and, when the phone changed, starts phone
 * confirmation.
 */
package com.torvatec.mhand.ui.screens.profile.view

import androidx.compose.material3.SheetState

import com.torvatec.domain.model.profile.Profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class SaveProfileAction(
    private val scope: CoroutineScope,
    private val callback: ProfileCallback,
    private val editProfileBottomSheetState: SheetState
) : (Profile, Boolean, String) -> Unit {
    override fun invoke(profile: Profile, changePhone: Boolean, phone: String) {
        scope.launch {
            // Saving runs first, and hide() suspends for the animation, so hideEditBottomSheet and
            // confirmPhone run only after the sheet is gone.
            callback.onSaveProfileChanges(updateProfile = profile)
            editProfileBottomSheetState.hide()
            callback.hideEditBottomSheet()
            // phone is used only when changePhone is true and is otherwise ignored.
            if (changePhone) {
                callback.confirmPhone(phone = phone)
            }
        }
    }
}
