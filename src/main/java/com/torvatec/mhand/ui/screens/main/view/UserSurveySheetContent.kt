/*
 * Fills the user survey bottom sheet by giving it a submit handler built from the shared scope,
 * sheet state, callback and visibility flag.
 */
package com.torvatec.mhand.ui.screens.main.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.torvatec.mhand.ui.components.main.UserSurveyBottomSheet
import kotlinx.coroutines.CoroutineScope

class UserSurveySheetContent(
    private val scope: CoroutineScope,
    private val userSurveyBsState: SheetState,
    private val callback: MainScreenCallback,
    private val showUserSurveyBottomSheet: MutableState<Boolean>,
) {
    @Composable
    fun ColumnScope.Content() {
        UserSurveyBottomSheet(
            UserSurveySubmitHandler(scope, userSurveyBsState, callback, showUserSurveyBottomSheet)
        )
    }
}
