package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController
import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph

class NavigateToFillRequiredFields(private val navController: NavHostController) : () -> Unit {
    /**
     * Block body keeps the result Unit; pushes the required-fields screen each call.
     */
    override fun invoke() {
        navController.navigate(NavGraph.FillRequiredFields)
    }
}
