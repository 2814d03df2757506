/*
 * Reads the current profile state, puts the navigation controller into a copy of it, and passes
 * that copy with the callback to Content.
 */
package com.torvatec.mhand.ui.screens.profile.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController

@Composable
fun ProfileScreenBodyContent(
    paddingValues: PaddingValues,
    navController: NavController,
    callback: ProfileScreenCallback,
    uiState: State<ProfileUiState>
) {
    Content(
        paddingValues,
        uiState.value.copy(navController = navController),
        callback
    )
}
