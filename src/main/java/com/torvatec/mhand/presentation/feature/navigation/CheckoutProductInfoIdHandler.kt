/*
 * Callback for the checkout screen that opens the product info screen for the given product id.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController
import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph

internal class CheckoutProductInfoIdHandler(
    private val navController: NavHostController
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        navController.navigate(NavGraph.ProductInfo(id))
    }
}
