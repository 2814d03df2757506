package com.torvatec.mhand.jobs

import androidx.compose.ui.test.performClick
import com.torvatec.mhand.JobTest
import com.torvatec.stubs.server.shop
import org.junit.Test

/** The cart tab - its items, the choice and its totals, removal, on to checkout. */
class CartJobTest : JobTest() {
    @Test
    fun choiceTotalsRemovalAndOrder() {
        start(PHONE)
        val shop = app.server.shop()
        shop.cartOf(PHONE) += listOf(101, 102, 103)
        tab(2)
        waitFor("Рубашка в клетку")
        buttonsOf("Рубашка льняная")[0].performClick()
        scrollTo("Товары: 2")
        waitFor("2 980 ₽")
        scrollTap("Удалить")
        compose.waitUntil(10_000) { shop.cartOf(PHONE) == listOf(101) }
        gone("Рубашка в клетку")  // the list shows the cart as it is now
        buttonsOf("Рубашка льняная")[0].performClick()
        scrollTap("Перейти к оформлению")
        compose.waitUntil(10_000) { shop.orders.values.any { it.products == listOf(101) } }
    }

    @Test
    fun aGuestSignsInToOrder() {
        start()
        tab(1)
        tap("Одежда")
        tap("Рубашки")
        openCard("Рубашка льняная")
        scrollTap("Купить")
        waitFor("В корзине")
        back()
        tab(2)
        scrollTap("Перейти к оформлению")
        waitFor("Номер телефона")
        app.signIn(PHONE)
        // Back leaves the sign-in screen for the main screen.
        back()
        tab(2)
        scrollTap("Перейти к оформлению")
        compose.waitUntil(10_000) { app.server.shop().orders.values.any { it.products == listOf(101) } }
    }
}
