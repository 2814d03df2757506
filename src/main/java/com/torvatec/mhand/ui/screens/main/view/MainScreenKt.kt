/*
 * Forwards the user's chosen survey item to the main view model, then confirms it with a short
 * snackbar.
 */
package com.torvatec.mhand.ui.screens.main.view

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import com.torvatec.mhand.R
import com.torvatec.mhand.ui.screens.main.contract.MainContract
import com.torvatec.mhand.ui.screens.main.contract.MainViewModel

suspend fun submitUserSurvey(
    vm: MainViewModel,
    chosenItem: Int,
    snackbarHostState: SnackbarHostState,
    context: Context
) {
    // The event is sent before the snackbar, so the submission is not held back while showSnackbar
    // suspends until the snackbar is dismissed.
    vm.handleEvent(MainContract.Event.SubmitUserSurvey(chosenItem))
    snackbarHostState.showSnackbar(
        message = context.getString(R.string.thanks_for_improving),
        duration = SnackbarDuration.Short
    )
}
