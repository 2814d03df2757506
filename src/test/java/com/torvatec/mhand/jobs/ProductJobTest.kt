/*
 * Checks the product page reached from the catalog: its properties show, "Купить" adds the product
 * to the cart, and the button next to "В корзине" marks it as a favourite. Both results are read
 * back from the stub server's shop.
 */
package com.torvatec.mhand.jobs

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import com.torvatec.mhand.JobTest
import com.torvatec.stubs.server.shop
import org.junit.Assert.assertEquals
import org.junit.Test

/** The product page from the catalog - photos, properties, to the cart, favourite. */
class ProductJobTest : JobTest() {
    @Test
    fun productPageAddsToCartAndFavourites() {
        start(PHONE)
        tab(1)
        tap("Одежда")
        tap("Рубашки")
        waitFor("Рубашка в клетку")
        openCard("Рубашка льняная")
        waitFor("Материал")
        waitFor("Лён")
        scrollTap("Купить")
        waitFor("В корзине")
        // The clickable sibling of "В корзине" is the favourite button.
        compose.onNode(hasClickAction() and hasAnySibling(hasText("В корзине"))).performClick()
        val shop = app.server.shop()
        // The favourite is sent asynchronously, so the test waits for the server's list. The cart
        // is checked directly once the favourite has arrived.
        compose.waitUntil(10_000) { shop.favouritesOf(PHONE) == listOf(101) }
        assertEquals(listOf(101), shop.cartOf(PHONE))
    }
}
