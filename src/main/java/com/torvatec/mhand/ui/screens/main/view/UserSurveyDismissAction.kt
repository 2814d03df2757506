/*
 * Hides the user survey sheet by setting its shared visibility flag to false, without touching any
 * sheet state.
 */
package com.torvatec.mhand.ui.screens.main.view

import androidx.compose.runtime.MutableState

class UserSurveyDismissAction(
    private val showUserSurveyBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showUserSurveyBottomSheet.value = false
    }
}
