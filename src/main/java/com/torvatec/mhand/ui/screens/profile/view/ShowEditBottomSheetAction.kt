/*
 * Asks the callback to show the edit sheet; no SheetState is touched here.
 */
package com.torvatec.mhand.ui.screens.profile.view

private class ShowEditBottomSheetAction(private val callback: ProfileCallback) : () -> Unit {
    override fun invoke() {
        callback.showEditBottomSheet()
    }
}
