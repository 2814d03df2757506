/*
 * Back callback that pops the top destination off the nav controller's back stack.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController

class PopBackStackC(private val navController: NavHostController) : () -> Unit {
    /**
     * The block body drops popBackStack's Boolean result, so the callback returns Unit.
     */
    override fun invoke() {
        navController.popBackStack()
    }
}
