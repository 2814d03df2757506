/*
 * Covers sign-in from a guest's profile tab: the phone number, the SMS code, a captcha before any
 * resend, and creating or entering the PIN. `openSignIn` checks that the phone must be complete
 * before "Далее" is enabled, and runs an optional step before typing. The first test resends the
 * code by answering the captcha activity by hand. The second locks the PIN after three wrong
 * tries, then resets it by SMS.
 */
package com.torvatec.mhand.jobs

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import com.torvatec.mhand.JobTest
import com.torvatec.mhand.presentation.feature.captcha.HCaptchaActivity
import com.torvatec.mhand.presentation.passSeconds
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Phone, SMS code (with the captcha before a new one), PIN create and enter, from the profile tab of a guest. */
class SignInJobTest : JobTest() {
    /**
     * `before` runs once the phone screen shows and before the number is typed. Ten digits keep
     * "Далее" disabled; eleven enable it, and the field shows the number formatted.
     */
    private fun openSignIn(before: () -> Unit = {}) {
        tab(4)
        waitFor("Номер телефона")
        before()
        val next = compose.onNode(hasText("Далее") and hasClickAction())
        // Refused while empty or short.
        next.assertIsNotEnabled()
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("7999000000")
        next.assertIsNotEnabled()
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement(PHONE)
        waitFor("+7 999 000 00 01")
        next.assertIsEnabled()
        tap("Далее")
    }

    @Test
    fun smsCodeThenNewPinSignsIn() {
        start()
        // Back leaves the sign-in screen for the main screen.
        tab(4)
        waitFor("Номер телефона")
        back()
        waitFor("Новый сезон")
        gone("Номер телефона")
        openSignIn()
        waitFor("Введите код из СМС")
        val sent = app.server.accounts.lastCode(PHONE, "auth")!!
        // A wrong code: the sent code plus one, wrapped to four digits, so "9999" becomes "0000".
        keys("%04d".format((sent.toInt() + 1) % 10000))
        waitFor("Неверный код")
        // The new code comes after the timer and the captcha.
        passSeconds(120)
        // The outbox size before the resend lets `nextCode` find the code sent after it.
        val count = app.server.accounts.outbox.size
        tap("Отправить код ещё раз")
        scenario.onActivity { main ->
            val request = shadowOf(main).nextStartedActivityForResult
            // Builds the captcha activity from the intent the main activity started for a result
            // and runs it. Idling the main looper lets it set its result, which is then delivered
            // back to the main activity.
            val captcha = Robolectric.buildActivity(HCaptchaActivity::class.java, request.intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(main).receiveResult(request.intent, shadowOf(captcha).resultCode, shadowOf(captcha).resultIntent)
        }
        keys(app.nextCode(PHONE, count))
        waitFor("Придумайте код доступа")
        keys("1234")
        waitFor("Повторите код")
        keys("1234")
        waitFor("Иван", substring = true)
        // The new PIN must be the stored one.
        assertTrue(runBlocking { app.auth.confirmSecureCode("1234", PHONE).getOrThrow() })
    }

    @Test
    fun wrongPinLocksAndTheSmsCodeResetsIt() {
        start()
        openSignIn {
            // A PIN set before, by a user signed out since.
            runBlocking {
                // A PIN is set for `PHONE`, then the user logs out, so the code screen is skipped
                // in favour of PIN entry.
                app.signIn(PHONE)
                app.auth.sendSecureCode("1234")
                app.profile.logout()
            }
        }
        waitFor("Введите код доступа")
        // Each wrong PIN lowers the attempts left; the third exhausts them. A second passes
        // between tries.
        for (left in listOf("Осталось попыток 2", "Осталось попыток 1", "Количество попыток исчерпано")) {
            keys("1111")
            waitFor(left, substring = true)
            passSeconds(1)
        }
        // The lock counts down from under five minutes; 300 seconds later it has ended.
        waitFor("Ввод заблокирован. Повторите через 04:5", substring = true)
        passSeconds(300)
        // The link lies under the keyboard on this small screen: its click is called directly.
        waitFor("Забыли код?")
        node("Забыли код?").performSemanticsAction(SemanticsActions.OnClick)
        waitFor("Введите код из СМС")
        // The SMS code resets the PIN, so a new one is created and repeated.
        keys(app.server.accounts.lastCode(PHONE, "auth")!!)
        waitFor("Придумайте код доступа")
        keys("4321")
        keys("4321")
        waitFor("Иван", substring = true)
        assertTrue(runBlocking { app.auth.confirmSecureCode("4321", PHONE).getOrThrow() })
    }
}
