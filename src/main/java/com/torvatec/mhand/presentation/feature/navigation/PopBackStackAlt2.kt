/*
 * Another callback that pops one entry from the held controller's back stack and discards the
 * result.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController

internal class PopBackStackAlt2(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
