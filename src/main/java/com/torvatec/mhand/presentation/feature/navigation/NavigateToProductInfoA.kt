/*
 * Wraps the nav controller as an Int callback that pushes the product info destination, passing
 * the product id as its id route argument.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController
import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph

class NavigateToProductInfoA(private val navController: NavHostController) : (Int) -> Unit {
    override fun invoke(productId: Int) = navController.navigate(
        NavGraph.ProductInfo(id = productId)
    )
}
