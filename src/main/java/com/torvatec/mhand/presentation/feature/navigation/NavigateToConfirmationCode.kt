package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController
import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph
import com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.model.ConfirmCodeUseCase

/**
 * Opens code confirmation for the given phone, always tagged with the profile use case.
 * The use case is passed as its ordinal Int, so its meaning depends on the declaration order of
 * ConfirmCodeUseCase entries.
 */
class NavigateToConfirmationCode(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(phone: String) = navController.navigate(
        NavGraph.ConfirmationCode(
            phone = phone,
            useCase = ConfirmCodeUseCase.PROFILE.ordinal
        )
    )
}
