/*
 * Callback that behaves the same as NavigateToProfile: it navigates the held controller to the
 * Profile bottom-navigation destination.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController

import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph

internal class NavigateToProfileAlt(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(NavGraph.BottomNav.Profile)
    }
}
