/*
 * Closes the delete-profile bottom sheet as a no-argument function object: a coroutine animates
 * the sheet away, then clears its expanded flag.
 */
package com.torvatec.mhand.ui.screens.profile.view

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class CloseDeleteSheetAction(
    private val scope: CoroutineScope,
    private val deleteProfileBottomSheetState: SheetState,
    private val deleteProfileBottomSheetExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            deleteProfileBottomSheetState.hide()
            // Runs only after hide() returns, because hide suspends until the sheet's animation
            // finishes.
            setDeleteSheetExpanded(sheetExpanded = deleteProfileBottomSheetExpanded, expanded = false)
        }
    }
}
