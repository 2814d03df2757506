/*
 * Closes the edit-profile bottom sheet: a coroutine animates the sheet away and only then tells
 * the callback to hide it.
 */
package com.torvatec.mhand.ui.screens.profile.view

import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class HideEditBottomSheetAction(
    private val scope: CoroutineScope,
    private val editProfileBottomSheetState: SheetState,
    private val callback: ProfileCallback
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            editProfileBottomSheetState.hide()
            // Reached only after hide() has finished suspending.
            callback.hideEditBottomSheet()
        }
    }
}
