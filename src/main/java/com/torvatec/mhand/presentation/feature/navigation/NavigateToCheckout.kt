/*
 * Wraps the nav controller as a String callback that opens checkout, nested under the
 * shopping-cart route in NavGraph, passing the order id unchanged as its route argument.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.navigation.NavHostController
import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph

class NavigateToCheckout(private val navController: NavHostController) :
    (String) -> Unit {
    override fun invoke(orderId: String) =
        navController.navigate(NavGraph.BottomNav.ShoppingCart.Checkout(orderId = orderId))
}
