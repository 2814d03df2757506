/*
 * Opens the delete-profile sheet by setting its expanded flag to true, synchronously and without
 * touching any SheetState.
 */
package com.torvatec.mhand.ui.screens.profile.view

import androidx.compose.runtime.MutableState

private class OpenDeleteSheetAction(private val deleteProfileBottomSheetExpanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        setDeleteSheetExpanded(sheetExpanded = deleteProfileBottomSheetExpanded, expanded = true)
    }
}
