/*
 * Opens the checkout screen for an order id by navigating to the checkout destination nested under
 * the shopping cart route.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController
import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph

internal class CheckoutOrderIdHandler(
    private val navController: NavHostController
) : (String) -> Unit {
    override fun invoke(orderId: String) {
        navController.navigate(NavGraph.BottomNav.ShoppingCart.Checkout(orderId))
    }
}
