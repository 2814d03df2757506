/*
 * Callback that navigates to the Home bottom-navigation destination. Because no navigation options
 * are given, each call adds another back-stack entry.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController

import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph

internal class NavigateToHome(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(NavGraph.BottomNav.Home)
    }
}
