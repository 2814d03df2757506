package com.torvatec.mhand.jobs

import android.content.Intent
import android.webkit.WebView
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

/** Job 17: checkout from the cart - receiver, pick-up point or courier, promo code, order and payment. */
class CheckoutJobTest : JobTest() {
    private fun order() = compose.onNode(hasText("Оформить заказ") and hasClickAction()).apply { performScrollTo() }

    /** Places the order and answers the payment page the checkout opened for it, paid or not. */
    private fun placeAndPay(orders: Int, paid: Boolean) {
        order().assertIsEnabled().performClick()
        compose.waitUntil(10_000) { app.server.orders.size == orders }
        compose.waitForIdle()
        scenario.onActivity { main ->
            val started = generateSequence { shadowOf(main).nextStartedActivityForResult }.first { it.intent.data?.path?.startsWith("/pay/") == true }
            PaymentActivity.paid = paid
            val page = Robolectric.buildActivity(PaymentActivity::class.java, Intent(started.intent)).setup().get()
            PaymentActivity.paid = false
            assertEquals(app.server.orders.last().paymentUrl, shadowOf(page.findViewById<WebView>(R.id.payment_web_view)).lastLoadedUrl)
            page.finish()
            shadowOf(main).receiveResult(started.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        }
    }

    @Test
    fun pickUpPointWithPromoCodeUnpaidThenCourierPaid() {
        start(phone = "79990000001")
        addToCart(101, 102)
        openCheckout("Рубашка льняная")
        waitFor("Рубашка в клетку")
        // An empty name keeps the order back.
        put("Иван", "")
        order().assertIsNotEnabled()
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("Иван")
        put("Промокод", "NOPE")
        tapBeside("NOPE")
        waitFor("Промокода не существует")
        put("NOPE", "WELCOME10")
        tapBeside("WELCOME10")
        waitFor("Промокод применен")
        waitFor("-248 ₽")
        node("Пункт выдачи").performScrollTo()
        tap("Пункт выдачи")
        node("Нажмите для отображения карты").performScrollTo()
        tap("Нажмите для отображения карты")
        put("Москва", "Санкт-Петербург")
        waitFor("Санкт-Петербург, Невский пр-т, 80")
        compose.onAllNodes(hasText("Выбрать"))[1].performScrollTo().performClick()
        placeAndPay(1, paid = false)
        waitFor("Заказ не оплачен", substring = true)
        assertEquals(2480.0 - 248 + 200, app.server.orders[0].cost, 0.0)

        addToCart(103, 104)
        openCheckout("Рубашка оксфорд")
        put("Улица", "Тверская")
        put("Дом", "1")
        compose.onAllNodes(hasSetTextAction())[4].performTextReplacement("Тольятти")
        node("Сохранить адрес").performScrollTo()
        tap("Сохранить адрес")
        placeAndPay(2, paid = true)
        waitFor("Заказ оплачен", substring = true)
        assertEquals(3280.0 + 650, app.server.orders[1].cost, 0.0)
    }
}
