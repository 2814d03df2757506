/*
 * Navigates to the confirmation-code destination with a phone number, passing the ordinal of the
 * AUTH constant as an Int. Reordering the ConfirmCodeUseCase constants would change the value that
 * is sent.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController

import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph
import com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.model.ConfirmCodeUseCase

internal class NavigateToAuthConfirmation(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(phone: String) {
        navController.navigate(NavGraph.ConfirmationCode(phone, ConfirmCodeUseCase.AUTH.ordinal))
    }
}
