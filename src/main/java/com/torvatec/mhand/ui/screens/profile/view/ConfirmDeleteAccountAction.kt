/*
 * Confirms account deletion: it starts a coroutine that hides the delete sheet and clears its
 * expanded flag, then asks the callback to delete the account.
 */
package com.torvatec.mhand.ui.screens.profile.view

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ConfirmDeleteAccountAction(
    private val scope: CoroutineScope,
    private val callback: ProfileCallback,
    private val deleteProfileBottomSheetState: SheetState,
    private val deleteProfileBottomSheetExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            deleteProfileBottomSheetState.hide()
            setDeleteSheetExpanded(sheetExpanded = deleteProfileBottomSheetExpanded, expanded = false)
        }
        // Called right away, outside the coroutine, so the deletion request does not wait for the
        // sheet animation to finish.
        callback.confirmDeleteAccount()
    }
}
