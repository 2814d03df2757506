/*
 * Callback that navigates to the Profile bottom-navigation destination with default options, so
 * neither single-top nor back-stack popping applies.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController

import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph

internal class NavigateToProfile(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(NavGraph.BottomNav.Profile)
    }
}
