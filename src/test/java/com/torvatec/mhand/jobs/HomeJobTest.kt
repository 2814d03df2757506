/*
 * Checks the home screen end to end: the stories, the card discount, the brands and the new
 * products, story paging and its links, the brand image viewer, the update sheet and the coupon
 * form. Each test starts the activity through `start`, either as a guest or signed in with
 * `PHONE`, and waits for the "Новый сезон" text before acting. Links that leave the app are
 * checked through `opened`, which reads the intent Robolectric recorded. The coupon test also
 * reads the stub server's outbox to see which SMS messages were sent.
 */
package com.torvatec.mhand.jobs

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.torvatec.mhand.JobTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import unnamed.CheckUpdateServiceImpl

/** Home with its stories, image viewer, update sheet and coupon, from MainActivity. */
class HomeJobTest : JobTest() {
    /**
     * Returns the next intent the activity started, or null if none was started. Robolectric's
     * `nextStartedActivity` takes the intent off its queue, so two calls do not return the same
     * intent.
     */
    private fun opened(): Intent? {
        var intent: Intent? = null
        scenario.onActivity { intent = shadowOf(it).nextStartedActivity }
        return intent
    }

    @Test
    fun homeShowsStoriesCardBrandsAndNewProducts() {
        // Signed in with `PHONE`, the home also shows the card's "5%" and the new products. The
        // plaid shirt must stay absent.
        start(phone = PHONE)
        waitFor("Новый сезон")
        waitFor("Доставка")
        waitFor("5%")
        scrollTo("Рубашка льняная")
        scrollTo("Кроссовки беговые")
        gone("Рубашка в клетку")
    }

    @Test
    fun storiesGoOnAndBackAndOpenTheirLink() {
        start()
        waitFor("Новый сезон")
        // The story timers run on the frame clock: frames pass only when asked for.
        compose.mainClock.autoAdvance = false
        node("Бонусы за покупки").performClick()
        fun frames(text: String) {
            // Polls at most 200 frames and returns as soon as the text appears. Between frames it
            // sleeps 10 ms of real time so background work can land. The closing `waitFor` fails
            // the test if the text never appeared.
            repeat(200) { if (compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()) return; compose.mainClock.advanceTimeByFrame(); Thread.sleep(10) }
            waitFor(text)
        }
        frames("Возвращаем до 10% бонусами на карту.")
        val root = compose.onAllNodes(isRoot())[0]
        // A tap on the right edge of the root moves to the next slide.
        root.performTouchInput { click(centerRight) }
        frames("Доставим заказ в ваш город.")
        node("Подробнее").performClick()
        // The second slide's "Подробнее" link must leave the app as an intent carrying that
        // address.
        assertEquals("https://shop.example/delivery/", opened()?.dataString)
        // Two taps on the left edge step back from the second slide past the first, to the spring
        // collection slide.
        root.performTouchInput { click(centerLeft) }
        root.performTouchInput { click(centerLeft) }
        frames("Весенняя коллекция уже в магазинах.")
        // The close button is the topmost one.
        val close = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().minBy { it.boundsInRoot.top }.id
        compose.onNode(SemanticsMatcher("close") { it.id == close }).performClick()
        // The clock must run on its own again, or the later `waitFor` and `gone` calls would see
        // frozen frames.
        compose.mainClock.autoAdvance = true
        waitFor("Бонусы за покупки")
        gone("Весенняя коллекция уже в магазинах.")
    }

    @Test
    fun brandsOpenTheImageViewer() {
        start()
        waitFor("Новый сезон")
        for (brand in listOf("Nordwind", "Urban Line")) {
            // Brands are images found by content description, so the first scrollable node is
            // scrolled until the brand shows.
            compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasContentDescription(brand))
            compose.onNode(hasContentDescription(brand)).performClick()
            // The viewer covers the home, so "Новый сезон" must disappear; back must bring it
            // back.
            gone("Новый сезон")
            back()
            waitFor("Новый сезон")
        }
    }

    @Test
    fun updateSheetFollowsThePlayStore() {
        val store = CheckUpdateServiceImpl.createManager
        // The factory is swapped for a fake manager that reports update 2 as available. The
        // `finally` block restores it so later tests get the real factory.
        CheckUpdateServiceImpl.createManager = { FakeAppUpdateManager(it).apply { setUpdateAvailable(2) } }
        try {
            start()
            waitFor("Доступно обновление")
            tap("Обновить")
            // "Обновить" must open the store's details page for the app's package.
            assertEquals("market://details?id=com.torvatec.mhand", opened()?.dataString)
            gone("Доступно обновление")
        } finally {
            CheckUpdateServiceImpl.createManager = store
        }
    }

    @Test
    fun couponFormIsCheckedThenTheSmsCodeGivesTheCoupon() {
        start(phone = PHONE)
        waitFor("Новый сезон")
        scrollTo("Получите купон")
        tap("Получите купон")
        waitFor("Купон на 500 ₽ за заполненный профиль")
        // Text fields by their order on the sheet: 0 and 1 take the names, 2 the phone and 3 the
        // city.
        val field = { i: Int -> compose.onAllNodes(hasSetTextAction())[i] }
        // The slash makes the first name invalid, so the send below must be refused.
        field(0).performTextInput("Иван/")
        field(1).performTextInput("Петров")
        // The sheet may still slide in: the button is pressed by its action.
        val send = { compose.onNode(hasText("Получить купон") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick); compose.waitForIdle() }
        send()
        // Half a second of real time lets any request reach the stub server, so the check below
        // could not pass only because a request was still on its way.
        Thread.sleep(500)
        compose.waitForIdle()
        assertTrue(app.server.accounts.outbox.none { it.phone == PHONE && it.purpose == "coupon" })  // refused: no code sent
        // Removing the slash makes the name valid; with the phone and city added, the send goes
        // through.
        field(0).performTextReplacement("Иван")
        field(2).performTextInput(PHONE)
        field(3).performTextInput("Самара")
        send()
        waitFor("Введите код из СМС", substring = true)
        // Types the code the stub server last issued for `PHONE` under the "coupon" purpose.
        keys(app.server.accounts.lastCode(PHONE, "coupon")!!)
        waitFor("Купон успешно получен", substring = true)
        // Exactly one "coupon-issued" message must exist, so the coupon was issued once.
        assertEquals(1, app.server.accounts.outbox.count { it.phone == PHONE && it.purpose == "coupon-issued" })
    }
}
