/*
 * Callback that takes a product id and opens the ProductInfo destination for it. No range check is
 * made on the id.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController

import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph

internal class NavigateToProductInfo(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(id: Int) {
        navController.navigate(NavGraph.ProductInfo(id))
    }
}
