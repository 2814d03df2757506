/*
 * Wraps the nav controller as a no-argument callback that pushes the authentication screen nested
 * under NavGraph.Auth, using default navigation options.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController
import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph

class NavigateToAuthentication(private val navController: NavHostController) : () -> Unit {
    override fun invoke() = navController.navigate(
        NavGraph.Auth.AuthenticationScreen
    )
}
