/*
 * Navigates to the confirmation-code destination with a phone number and the ordinal of the COUPON
 * constant as an Int. That number shifts if the ConfirmCodeUseCase constants are reordered.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController

import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph
import com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.model.ConfirmCodeUseCase

internal class NavigateToCouponConfirmation(private val navController: NavHostController) : (String) -> Unit {
    override fun invoke(phone: String) {
        navController.navigate(NavGraph.ConfirmationCode(phone, ConfirmCodeUseCase.COUPON.ordinal))
    }
}
