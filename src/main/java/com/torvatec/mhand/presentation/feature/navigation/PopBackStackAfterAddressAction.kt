/*
 * Pops the current destination off the back stack; the boolean result is discarded.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController

internal class PopBackStackAfterAddressAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
