/*
 * Wraps the nav controller as a String callback that pushes the address map destination, passing
 * the given city as its route argument.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController
import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph

class NavigateToAddressMap(private val navController: NavHostController) :
    (String) -> Unit {
    override fun invoke(city: String) =
        navController.navigate(NavGraph.AddressMap(city = city))
}
