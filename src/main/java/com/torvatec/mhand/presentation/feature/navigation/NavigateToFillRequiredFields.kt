/*
 * Callback with no arguments that pushes the FillRequiredFields destination onto the back stack of
 * the held navigation controller.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController

import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph

internal class NavigateToFillRequiredFields(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(NavGraph.FillRequiredFields)
    }
}
