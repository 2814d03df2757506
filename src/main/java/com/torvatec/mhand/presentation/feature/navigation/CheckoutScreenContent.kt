/*
 * Composable content for the checkout destination. It renders the checkout screen with the order
 * id taken from the typed route arguments. Each navigation callback of the screen is wired to a
 * small handler that drives the same navigation controller.
 */
package com.torvatec.mhand.presentation.feature.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.torvatec.mhand.presentation.feature.checkout.ui.CheckoutScreen
import com.torvatec.mhand.presentation.feature.checkout.viewmodel.CheckoutViewModel
import com.torvatec.mhand.presentation.feature.navigation.graph.NavGraph

internal class CheckoutScreenContent(
    private val args: NavGraph.BottomNav.ShoppingCart.Checkout,
    private val checkoutVm: CheckoutViewModel,
    private val navController: NavHostController
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The handlers are created again on every recomposition, but they hold nothing except the
        // controller, so the new instances act the same as the old ones.
        CheckoutScreen(
            vm = checkoutVm,
            orderId = args.orderId,
            openProductInfoScreen = CheckoutProductInfoIdHandler(navController),
            openAddressMap = AddressMapCityHandler(navController),
            openProfile = NavigateToProfileFromCheckoutAction(navController),
            onBack = PopBackStackFromCheckoutAction(navController)
        )
    }
}
