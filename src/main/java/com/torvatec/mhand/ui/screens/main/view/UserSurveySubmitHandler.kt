/*
 * Handles a survey submission with the chosen Int value, doing every step in one launched
 * coroutine.
 */
package com.torvatec.mhand.ui.screens.main.view

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UserSurveySubmitHandler(
    private val scope: CoroutineScope,
    private val userSurveyBsState: SheetState,
    private val callback: MainScreenCallback,
    private val showUserSurveyBottomSheet: MutableState<Boolean>,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        scope.launch {
            // hide() suspends until the close animation ends, so the flag is cleared and the value
            // sent only after the sheet is gone.
            userSurveyBsState.hide()
            showUserSurveyBottomSheet.value = false
            callback.onSubmitUserSurvey(value)
        }
    }
}
