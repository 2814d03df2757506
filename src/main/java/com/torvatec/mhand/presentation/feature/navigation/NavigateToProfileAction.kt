/*
 * No-argument action that navigates to the profile tab of the bottom navigation graph, adding it
 * to the back stack.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController
import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph

internal class NavigateToProfileAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(NavGraph.BottomNav.Profile)
    }
}
