/*
 * Profile callback for the checkout screen; it navigates to the same bottom navigation profile
 * destination as NavigateToProfileAction.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController
import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph

internal class NavigateToProfileFromCheckoutAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(NavGraph.BottomNav.Profile)
    }
}
