/*
 * Profile screen state, whose defaults mean an empty profile, no pending edit, no navigation
 * controller and a hidden edit sheet.
 */
package com.torvatec.mhand.ui.screens.profile.view

import androidx.navigation.NavController
import com.torvatec.domain.feature.profile.model.Profile

data class ProfileUiState(
    val profile: Profile = Profile(),
    val changeProfileState: Profile? = null,
    val navController: NavController? = null,
    val showEditProfileBottomSheet: Boolean = false
)
