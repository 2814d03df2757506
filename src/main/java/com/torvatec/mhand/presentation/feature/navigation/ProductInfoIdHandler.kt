/*
 * Opens the product info screen for a product id, with the same navigation as
 * CheckoutProductInfoIdHandler.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController
import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph

internal class ProductInfoIdHandler(
    private val navController: NavHostController
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        navController.navigate(NavGraph.ProductInfo(id))
    }
}
