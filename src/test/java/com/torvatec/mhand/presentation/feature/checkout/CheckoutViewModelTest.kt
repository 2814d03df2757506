/*
 * Tests the checkout field validator directly, then the checkout view model on a ShopApp with its
 * own snackbar host. order puts products in the cart and creates an order, returning its id. The
 * main test loads an order, prices a promo code and points, checks out to payment, then loads a
 * second order where the same code is refused. The payment-failed result is read from the local
 * snackbar host at the end.
 */
package com.torvatec.mhand.presentation.feature.checkout

import android.app.Application
import com.torvatec.domain.feature.address.model.Address
import com.torvatec.domain.feature.checkout.model.CheckoutResult
import com.torvatec.domain.feature.checkout.model.DeliveryOption
import com.torvatec.domain.feature.checkout.model.PickupPoint
import com.torvatec.mhand.presentation.feature.ShopApp
import com.torvatec.mhand.presentation.feature.await
import com.torvatec.mhand.presentation.feature.checkout.ui.PromoState
import com.torvatec.mhand.presentation.feature.checkout.ui.tool.CheckoutFieldsValidator
import com.torvatec.mhand.presentation.feature.checkout.viewmodel.CheckoutContract.Effect
import com.torvatec.mhand.presentation.feature.checkout.viewmodel.CheckoutContract.Event
import com.torvatec.mhand.presentation.feature.checkout.viewmodel.CheckoutContract.State
import com.torvatec.mhand.presentation.feature.checkout.viewmodel.CheckoutViewModel
import com.torvatec.mhand.presentation.feature.snackbar.host.SnackbarItemHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The checkout's field checks, and its view model over the real checkout and address interactors
// against the stub server.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutViewModelTest {
    private val shop = ShopApp()
    /**
     * A host of its own, so the last assertion reads only this view model's snackbar.
     */
    private val snackbars = SnackbarItemHost()
    private val vm = CheckoutViewModel(shop.checkout, shop.address, snackbars)

    @After
    fun tearDown() = shop.close()

    /**
     * Each product goes into the cart first, then createOrder makes the order and getOrThrow
     * returns its id or throws.
     */
    private fun order(vararg ids: Int): String = runBlocking {
        ids.forEach { shop.product.toggleCart(it) }
        shop.cart.createOrder(ids.toList()).getOrThrow()
    }

    /**
     * A valid buyer for every checkout; only delivery option, pickup point and promo code change.
     */
    private fun result(option: DeliveryOption, point: PickupPoint = PickupPoint(), promoCode: String = "") = CheckoutResult(
        "Иван", "Петров", "79990000001", "ivan@example.com", false, option, point, "", promoCode, false, 0,
    )

    @Test
    fun fieldChecks() = with(CheckoutFieldsValidator) {
        assertTrue(validatePersonal("Иван", "Петров", "79990000001", "ivan@example.com"))
        // A blank first name fails.
        assertFalse(validatePersonal(" ", "Петров", "79990000001", "ivan@example.com"))
        // A ten-digit phone fails, one digit short of the valid eleven.
        assertFalse(validatePersonal("Иван", "Петров", "7999000000", "ivan@example.com"))
        // An email with no dot after the @ fails.
        assertFalse(validatePersonal("Иван", "Петров", "79990000001", "ivan@example"))

        val partial = Address(city = "Москва", street = "Садовая")
        // Courier with no saved addresses needs a house number.
        assertFalse(validateAddress(DeliveryOption.COURIER, emptyList(), partial))
        assertTrue(validateAddress(DeliveryOption.COURIER, emptyList(), partial.copy(house = "1")))
        // With a saved address the new one may be empty; pickup needs no address.
        assertTrue(validateAddress(DeliveryOption.COURIER, listOf(partial), Address()))
        assertTrue(validateAddress(DeliveryOption.PICK_UP, emptyList(), Address()))
    }

    @Test
    fun promoCodeIsPricedOnceAndOnlyOnce() {
        shop.app.signIn("79990000001")
        val first = order(101, 102)
        vm.handleEvent(Event.LoadCheckoutInfo(first))
        vm.state.await { it == State.Loaded }
        // The pickup points listed for the loaded order.
        assertEquals(listOf("MSK-1", "MSK-2"), vm.uiState.value.pickupPoints.map { it.code })

        // An unknown code gives Error; resetPromoState clears it so the next await cannot match a
        // stale state.
        vm.applyPromoCode(first, "NOSUCH")
        vm.promoState.await { it == PromoState.Error }
        vm.resetPromoState()
        // Lowercase works, so the case of the code is ignored.
        vm.applyPromoCode(first, "welcome10")
        vm.promoState.await { it == PromoState.Success }
        vm.handleEvent(Event.CalculatePointsDiscount(first, 1000))
        // 10% of 2480, then points up to 30% of what is left
        vm.uiState.await { it.pointsDiscount == 669.0 }
        // 2232 less 669 points gives a summary of 1563.
        assertEquals(listOf(248.0, 1563.0), vm.uiState.value.run { listOf(totalPromoCode, summary) })

        vm.handleEvent(Event.Checkout(first, result(DeliveryOption.PICK_UP)))
        // Pickup with no point chosen is refused with a toast.
        assertEquals(Effect.ShowToast("Выберите пункт выдачи"), vm.effect.await())
        vm.handleEvent(Event.Checkout(first, result(DeliveryOption.PICK_UP, vm.uiState.value.pickupPoints[0])))
        // With a point chosen, the payment link ends in the order's id.
        assertTrue((vm.effect.await() as Effect.OpenPayment).paymentUrl.endsWith("/pay/$first"))

        val second = order(103)
        vm.handleEvent(Event.LoadCheckoutInfo(second))
        vm.state.await { it == State.Loaded }
        // Loaded may still be left from the first order, so it also waits for the new order id.
        vm.uiState.await { it.orderId == second }
        vm.applyPromoCode(second, "WELCOME10")
        // The code used on the first order is refused on the second, in any case.
        vm.promoState.await { it == PromoState.AlreadyUsed }

        vm.handleEvent(Event.HandlePaymentResult(false))
        // A failed payment opens the profile and shows the unpaid-order title.
        assertEquals(Effect.OpenProfile, vm.effect.await())
        assertEquals("Заказ не оплачен", snackbars.currentSnackbarItem.value?.title)
    }
}
