/*
 * Turns a phone number into navigation to the secure-code entry destination, passing the number as
 * the route's argument.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController
import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph

internal class NavigateToSecureCodeEnter(
    private val navController: NavHostController,
) : (String) -> Unit {
    override fun invoke(phone: String) {
        navController.navigate(route = NavGraph.Auth.SecureCode.Enter(phone))
    }
}
