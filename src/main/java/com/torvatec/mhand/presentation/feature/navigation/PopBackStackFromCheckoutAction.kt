/*
 * Back action for the checkout screen that pops the current destination; the result is discarded.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController

internal class PopBackStackFromCheckoutAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
