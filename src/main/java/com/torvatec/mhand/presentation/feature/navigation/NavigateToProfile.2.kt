package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController
import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph

internal class NavigateToProfile(
    private val navController: NavHostController,
) : () -> Unit {
    /**
     * Called without navigation options, so each call adds another Profile entry.
     */
    override fun invoke() {
        navController.navigate(NavGraph.BottomNav.Profile)
    }
}
