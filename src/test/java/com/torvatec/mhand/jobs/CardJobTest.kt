/*
 * Drives the card tab signed in and as a guest. online() toggles connectivity around tab switches,
 * so the card reloads first from stored data and then from the server.
 */
package com.torvatec.mhand.jobs

import android.content.Context
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import coil.imageLoader
import com.torvatec.mhand.JobTest
import com.torvatec.stubs.server.mediaUrl
import org.junit.Assert.assertEquals
import org.junit.Test

/** The loyalty card tab: balance, bonus operations and their filter, the QR, offline, guest and no-loyalty states. */
class CardJobTest : JobTest() {
    @Test
    fun cardShowsBalanceOperationsFilterQrAndTheStoredCardOffline() {
        online(true)
        start(phone = PHONE)
        tab(3)
        waitFor("1.890.5 ₽")
        waitFor("1250 бонусов сгорят", true)
        waitFor("+500 ₽")
        val list = compose.onAllNodes(hasScrollAction())[0]
        // Both rows sit below the fold of the first scrollable list, so each is scrolled to before
        // it is checked or tapped.
        list.performScrollToNode(hasText("Вчера"))
        list.performScrollToNode(hasText("Все"))
        tap("Все")
        tap("За день")
        // The day filter drops yesterday's operations and keeps today's.
        gone("Вчера")
        waitFor("Сегодня")
        tapBeside("1.890.5 ₽")
        val qr = app.server.mediaUrl("card-qr/2009990000001.png")
        // The QR counts as shown once its server URL is a key in Coil's memory cache; the screen
        // is at full brightness while it is up.
        compose.waitUntil(10_000) { ApplicationProvider.getApplicationContext<Context>().imageLoader.memoryCache!!.keys.any { it.key == qr } }
        scenario.onActivity { assertEquals(1f, it.window.attributes.screenBrightness) }
        online(false)
        tab(4)
        tab(3)
        // Leaving and re-entering the tab while offline shows the card with its balance masked.
        waitFor("??? ₽")
        online(true)
        press("Обновить")
        // The history loaded after the offline card is shown, above it the balance.
        waitFor("+500 ₽")
        compose.onAllNodes(hasScrollAction())[0].performScrollToIndex(0)
        waitFor("1.890.5 ₽")
    }

    @Test
    fun guestIsAskedToSignInAndACityWithoutLoyaltyIsTold() {
        online(true)
        // Dropping the first loyalty city from the seed leaves the signed-in user's city without
        // the programme.
        start { it.getAsJsonObject("card").getAsJsonArray("loyaltyCities").remove(0) }
        tab(3)
        waitFor("Вы не авторизованы")
        tap("Войти")
        waitFor("Далее")
        app.signIn(PHONE)
        back()
        tab(3)
        waitFor("Бонусная программа пока недоступна в вашем городе")
    }
}
