/*
 * Builds a cart view model on a ShopApp and fills the cart through the product interactor, as a
 * guest or after sign-in. load toggles products into the cart, marks cart onboarding done, loads
 * and waits for Loaded. Tests then change the choice with events and read totals from uiState.
 * JUnit makes a new instance for each test, so each gets its own ShopApp, closed in tearDown.
 */
package com.torvatec.mhand.presentation.feature.cart

import android.app.Application
import com.torvatec.domain.feature.onboarding.model.OnboardingScreen
import com.torvatec.mhand.presentation.feature.ShopApp
import com.torvatec.mhand.presentation.feature.await
import com.torvatec.mhand.presentation.feature.cart.viewmodel.CartContract.Effect
import com.torvatec.mhand.presentation.feature.cart.viewmodel.CartContract.Event
import com.torvatec.mhand.presentation.feature.cart.viewmodel.CartContract.State
import com.torvatec.mhand.presentation.feature.cart.viewmodel.CartViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The cart view model over the real auth, product and cart interactors against the stub server.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartViewModelTest {
    private val shop = ShopApp()
    private val vm = CartViewModel(shop.auth, shop.onboarding, shop.product, shop.cart)

    @After
    fun tearDown() = shop.close()

    /**
     * Items are put in the cart before LoadCart, so the first load already sees them.
     */
    private fun load(vararg ids: Int) = runBlocking {
        ids.forEach { shop.product.toggleCart(it) }
        shop.onboarding.finishOnboarding(OnboardingScreen.CART)
        vm.handleEvent(Event.LoadCart)
        vm.state.await { it == State.Loaded }
    }

    /**
     * In order: total, discount, summary and cashback points.
     */
    private fun totals() = vm.uiState.value.run { listOf(total, discount, summary, cashbackPoints) }

    @Test
    fun choiceOfInStockProductsIsPriced() {
        // Out-of-stock 105 is left out of the first choice.
        load(101, 102, 105)  // a guest's cart; 105 is out of stock
        vm.uiState.await { it.selected == setOf(101, 102) && it.summary == 2480.0 }
        // 3480 total less 1000 discount gives the 2480 summary; cashback is 75.
        assertEquals(listOf(3480.0, 1000.0, 2480.0, 75.0), totals())

        vm.handleEvent(Event.ToggleSelected(105))
        // Toggling 105 leaves it out, and toggling 101 drops it, leaving 102 at 990 with no
        // discount and 30 cashback.
        vm.handleEvent(Event.ToggleSelected(101))
        vm.uiState.await { it.selected == setOf(102) && it.summary == 990.0 }
        assertEquals(listOf(990.0, 0.0, 990.0, 30.0), totals())

        // The first toggle chooses every in-stock item (2480); the second clears the choice (0).
        vm.handleEvent(Event.ToggleSelectAll)
        vm.uiState.await { it.allSelected && it.summary == 2480.0 }
        vm.handleEvent(Event.ToggleSelectAll)
        vm.uiState.await { it.selected.isEmpty() && it.summary == 0.0 }

        // With nothing chosen no effect is emitted; otherwise the await below would get it instead
        // of OpenAuth.
        vm.handleEvent(Event.MakeOrder)  // nothing chosen: no order
        vm.handleEvent(Event.ToggleSelected(102))
        vm.handleEvent(Event.MakeOrder)
        // A guest with 102 chosen is sent to sign-in rather than checkout.
        assertEquals(Effect.OpenAuth, vm.effect.await())
    }

    @Test
    fun orderIsMadeOfTheChoiceAndRemovalsLeaveIt() {
        shop.app.signIn("79990000001")
        load(101, 102, 103)
        // 102 is unchosen and 103 removed, so only 101 is left chosen out of two products.
        vm.handleEvent(Event.ToggleSelected(102))
        vm.handleEvent(Event.RemoveProduct(103))
        vm.uiState.await { it.products.size == 2 && it.selected == setOf(101) }

        vm.handleEvent(Event.MakeOrder)
        val order = vm.effect.await() as Effect.OpenCheckout
        // Reads the order back through the checkout interactor to see which products it holds.
        val ordered = runBlocking { shop.checkout.getCheckoutInfo(order.orderId).getOrThrow() }
        assertEquals(listOf(101), ordered.products.map { it.id })
    }
}
