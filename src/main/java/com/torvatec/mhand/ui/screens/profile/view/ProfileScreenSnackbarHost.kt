/*
 * Hosts profile-screen snackbars through the shared MSnackbarHost and styles every one as the INFO
 * type, whatever the message.
 */
package com.torvatec.mhand.ui.screens.profile.view

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.torvatec.mhand.ui.components.shared.snackbar.MSnackbarHost
import com.torvatec.mhand.ui.components.shared.snackbar.enumeration.SnackbarType

@Composable
fun ProfileScreenSnackbarHost(snackbarHostState: SnackbarHostState) {
    MSnackbarHost(
        snackbarHostState, SnackbarType.INFO
    )
}
