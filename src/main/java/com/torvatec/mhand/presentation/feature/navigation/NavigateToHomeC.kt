/*
 * Wraps the nav controller as a no-argument callback that pushes the home bottom-navigation
 * destination, using default navigation options.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController
import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph

class NavigateToHomeC(private val navController: NavHostController) : () -> Unit {
    override fun invoke() = navController.navigate(
        NavGraph.BottomNav.Home
    )
}
