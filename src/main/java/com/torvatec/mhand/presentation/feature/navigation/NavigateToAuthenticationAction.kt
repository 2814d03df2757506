/*
 * No-argument action that navigates to the authentication screen inside the auth graph, adding it
 * to the back stack.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController
import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph

internal class NavigateToAuthenticationAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(NavGraph.Auth.AuthenticationScreen)
    }
}
