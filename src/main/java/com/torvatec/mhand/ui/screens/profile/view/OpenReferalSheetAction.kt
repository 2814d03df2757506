/*
 * Opens the referal sheet by setting its expanded flag to true, with no coroutine or animation
 * call.
 */
package com.torvatec.mhand.ui.screens.profile.view

import androidx.compose.runtime.MutableState

private class OpenReferalSheetAction(private val referalBottomSheetExpanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        setReferalSheetExpanded(sheetExpanded = referalBottomSheetExpanded, expanded = true)
    }
}
