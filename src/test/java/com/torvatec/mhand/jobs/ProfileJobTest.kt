/*
 * Gives the profile tests shared helpers and covers the profile tab. `online` marks Robolectric's
 * active network as having or lacking internet, and `openProfile` always turns it on before
 * signing in with `PHONE`. The tests cover the shown user data, editing with birthday checks and
 * phone confirmation by SMS, and the order search. The longest test logs out, lets a second user
 * sign up and delete their account, then checks that the first user's data comes back intact.
 */
package com.torvatec.mhand.jobs

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.torvatec.mhand.JobTest
import com.torvatec.stubs.server.cards
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Robolectric's networks report no internet; a phone with a connection does. */
fun online(on: Boolean) {
    val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
    val caps = ShadowNetworkCapabilities.newInstance()
    if (on) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    // Replaces the capabilities of the currently active network. With `on` false they lack
    // internet.
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

/** Scrolls [text] into view and taps it. */
fun JobTest.press(text: String) {
    // Scrolls the node into view before tapping, since the screen is small.
    waitFor(text)
    node(text).performScrollTo()
    tap(text)
}

/**
 * Waits up to 15 seconds until no node shows the text, and times out otherwise.
 */
fun JobTest.gone(text: String) = compose.waitUntil(15_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

/** The profile tab of a seed user: data, cashback, referrals, edit, phone change, orders, logout and deletion. */
class ProfileJobTest : JobTest() {
    /**
     * Sets the network online before `start`, then opens the profile tab and waits for the seed
     * user's name.
     */
    private fun openProfile() {
        online(true)
        start(phone = PHONE)
        tab(4)
        waitFor("Иван Петров")
    }

    @Test
    fun profileShowsUserDataCashbackAddressesAndReferrals() {
        openProfile()
        waitFor("ivan@example.com")
        waitFor("21.05.1990")
        node("Адреса").performScrollTo()
        waitFor("5%")
        press("IVAN2024")
        waitFor("Анна Смирнова")
        waitFor("Олег Иванов")
    }

    @Test
    fun editProfileChecksTheBirthdayAndConfirmsANewPhoneBySms() {
        openProfile()
        tapBeside("Иван Петров")
        fun replace(old: String, new: String) = compose.onAllNodes(hasSetTextAction() and hasText(old))[0].performTextReplacement(new)
        // "2105" is an incomplete birthday, so saving must be disabled.
        replace("21.05.1990", "2105")
        compose.onNode(hasText("Сохранить")).performScrollTo().assertIsNotEnabled()
        // The field now shows "21.05", so it is matched by that text and given a full date.
        replace("21.05", "21051991")
        // A new phone makes saving ask for an SMS code under the "phone-change" purpose.
        replace("+7 999 000 00 01", "79990000077")
        press("Сохранить")
        waitFor("Код подтверждения")
        keys(app.server.accounts.lastCode("79990000077", "phone-change")!!)
        waitFor("79990000077")
        waitFor("21.05.1991")
    }

    @Test
    fun logoutAndAccountDeletionLeaveNothingForTheNextUser() {
        openProfile()
        waitFor("1890₽")
        press("Выйти")
        waitFor("Далее")
        // After logout the session must be gone and the card must no longer load.
        runBlocking {
            assertFalse(app.auth.checkIsAuthorized())
            assertTrue(app.card.getCardInfo(false, true, null).isFailure)
        }
        // A user whom the server holds without names signs in next: the names are asked, then shown.
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("79990000005")
        tap("Далее")
        waitFor("Введите код из СМС")
        keys(app.server.accounts.lastCode("79990000005", "auth")!!)
        waitFor("Придумайте код доступа")
        keys("2222")
        waitFor("Повторите код")
        keys("2222")
        waitFor("Заполните профиль")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Анна")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Смирнова")
        press("Продолжить")
        waitFor("Новый сезон")
        tab(4)
        waitFor("Анна Смирнова")
        gone("Иван Петров")
        press("Удалить аккаунт")
        tap("Удалить")
        waitFor("Далее")
        runBlocking { assertFalse(app.auth.checkIsAuthorized()) }
        // Deleting the account removes its card from the stub server.
        assertFalse("79990000005" in app.server.cards)
        // The first user, signed in again, sees their own data and balance.
        app.signIn(PHONE)
        back()
        tab(4)
        waitFor("Иван Петров")
        waitFor("1890₽")
    }

    @Test
    fun ordersHistoryListsTheServersOrdersAndSearchesThem() {
        openProfile()
        tap("Заказы")
        waitFor("№ 100245")
        waitFor("Передан в доставку")
        type("100231")
        gone("№ 100245")
        waitFor("№ 100231")
        // The tracking number is matched as part of a longer text.
        waitFor("Трек-номер: RA123456789RU", true)
    }
}
