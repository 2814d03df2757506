/*
 * Turns a city string into navigation to the address map screen, with the city carried as the
 * route argument.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController
import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph

internal class AddressMapCityHandler(
    private val navController: NavHostController
) : (String) -> Unit {
    override fun invoke(city: String) {
        navController.navigate(NavGraph.AddressMap(city))
    }
}
