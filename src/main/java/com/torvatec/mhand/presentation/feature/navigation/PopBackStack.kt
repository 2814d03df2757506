/*
 * Callback that pops the top back-stack entry and discards the Boolean result of popBackStack.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController

internal class PopBackStack(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
