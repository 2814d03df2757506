/*
 * Runs two orders through checkout: a pick-up order with a promo code, left unpaid, then a courier
 * order that is paid. placeAndPay places the order and waits for the server to record it. It then
 * catches the payment page the main activity launched for a result and hands its result back, so
 * the app's payment branch runs as after a real payment page.
 */
package com.torvatec.mhand.jobs

import android.content.Intent
import android.webkit.WebView
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.torvatec.mhand.JobTest
import com.torvatec.mhand.R
import com.torvatec.stubs.payment.PaymentActivity
import com.torvatec.stubs.server.orders
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.IntentForResult

/** Checkout from the cart - receiver, pick-up point or courier, promo code, order and payment. */
class CheckoutJobTest : JobTest() {
    /**
     * The button is scrolled into view on every call, so assertions and the click act on a visible
     * node.
     */
    private fun order() = compose.onNode(hasText("Оформить заказ") and hasClickAction()).apply { performScrollTo() }

    /** Places the order and answers the payment page the checkout opened for it, paid or not. */
    private fun placeAndPay(paid: Boolean) {
        val orders = app.server.orders.size + 1
        order().assertIsEnabled().performClick()
        compose.waitUntil(10_000) { app.server.orders.size == orders }
        var payment: IntentForResult? = null
        compose.waitUntil(10_000) {
            // Each poll drains the started intents until one opens a path under /pay/. A found one
            // is kept, since drained intents are not returned again.
            scenario.onActivity { main -> payment = payment ?: generateSequence { shadowOf(main).nextStartedActivityForResult }.firstOrNull { it.intent.data?.path?.startsWith("/pay/") == true } }
            payment != null
        }
        scenario.onActivity { main ->
            val started = payment!!
            // The flag is set only around building the page and reset straight after, so later
            // pages start unpaid.
            PaymentActivity.paid = paid
            val page = Robolectric.buildActivity(PaymentActivity::class.java, Intent(started.intent)).setup().get()
            PaymentActivity.paid = false
            // The page must load the payment URL the server stored for this order.
            assertEquals(app.server.orders.last().paymentUrl, shadowOf(page.findViewById<WebView>(R.id.payment_web_view)).lastLoadedUrl)
            page.finish()
            // The page's result code and intent go back to the main activity as the answer to the
            // launching intent.
            shadowOf(main).receiveResult(started.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        }
    }

    @Test
    fun pickUpPointWithPromoCodeUnpaidThenCourierPaid() {
        start(phone = PHONE)
        addToCart(101, 102)
        openCheckout("Рубашка льняная")
        waitFor("Рубашка в клетку")
        // An empty name keeps the order back.
        put("Иван", "")
        order().assertIsNotEnabled()
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("Иван")
        // An amount of bonuses too long for a number is refused.
        val fields = { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().map { it.id } }
        val shown = fields()
        node("Списать бонусы").performScrollTo()
        tap("Списать бонусы")
        // The bonus amount field is the one text field that appeared after the tap.
        val amount = (fields() - shown.toSet()).single()
        compose.onNode(SemanticsMatcher("amount") { it.id == amount }).performTextReplacement("99999999999")
        tap("Не списывать бонусы")
        put("Промокод", "NOPE")
        tapBeside("NOPE")
        waitFor("Промокода не существует")
        put("NOPE", "WELCOME10")
        tapBeside("WELCOME10")
        waitFor("Промокод применен")
        // 248 is a tenth of the 2480 the two products cost, as the final check below shows.
        waitFor("-248 ₽")
        node("Пункт выдачи").performScrollTo()
        tap("Пункт выдачи")
        // The total shown is the one charged: the pick-up price is in it.
        waitFor("2 432 ₽")
        node("Нажмите для отображения карты").performScrollTo()
        tap("Нажмите для отображения карты")
        put("Москва", "Санкт-Петербург")
        waitFor("Санкт-Петербург, Невский пр-т, 80")
        compose.onAllNodes(hasText("Выбрать"))[1].performScrollTo().performClick()
        placeAndPay(paid = false)
        waitFor("Заказ не оплачен", substring = true)
        assertEquals(2480.0 - 248 + 200, app.server.orders.last().cost, 0.0)

        addToCart(103, 104)
        openCheckout("Рубашка оксфорд")
        put("Улица", "Тверская")
        put("Дом", "1")
        compose.onAllNodes(hasSetTextAction())[4].performTextReplacement("Тольятти")
        node("Сохранить адрес").performScrollTo()
        tap("Сохранить адрес")
        placeAndPay(paid = true)
        waitFor("Заказ оплачен", substring = true)
        // The two new products cost 3280, and courier delivery to Тольятти adds 650, with no promo
        // this time.
        assertEquals(3280.0 + 650, app.server.orders.last().cost, 0.0)
    }
}
