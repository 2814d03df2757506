/*
 * No-argument action that navigates to the catalog tab of the bottom navigation graph, adding it
 * to the back stack.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController
import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph

internal class NavigateToCatalogAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(NavGraph.BottomNav.Catalog)
    }
}
