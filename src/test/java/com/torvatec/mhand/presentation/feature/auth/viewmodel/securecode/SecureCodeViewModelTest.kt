/*
 * Drives the secure-code view model against a VmApp: sign in, set a PIN, then enter a wrong PIN
 * three times. The first two misses leave input unlocked with a count of attempts left in a
 * snackbar; the third locks input and starts a countdown. Main-looper time is moved on with
 * passSeconds until the lock ends, and the right PIN then emits two effects.
 */
package com.torvatec.mhand.presentation.feature.auth.viewmodel.securecode

import android.app.Application
import com.torvatec.mhand.presentation.VmApp
import com.torvatec.mhand.presentation.await
import com.torvatec.mhand.presentation.feature.auth.viewmodel.securecode.SecureCodeContract.Effect
import com.torvatec.mhand.presentation.feature.auth.viewmodel.securecode.SecureCodeContract.Event
import com.torvatec.mhand.presentation.passSeconds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecureCodeViewModelTest {

    @Test
    fun thirdWrongPinLocksInputUntilTheTimerEnds() {
        VmApp().use { app ->
            val phone = "79990000008"
            // A signed-in session comes first; setting the PIN is done for this phone.
            app.signIn(phone)
            val vm = SecureCodeViewModel(app.auth, app.profile, app.card, app.settings, app.snackbars, app.notification)
            vm.handleEvent(Event.SetSecureCode("2580", phone))
            // Setting PIN 2580 leads to the profile screen.
            assertEquals(Effect.NavigateToProfile, vm.effect.await())

            repeat(2) {
                vm.handleEvent(Event.CheckSecureCode("1111", phone))
                // Waits until the error state is true for this wrong PIN.
                vm.errorState.await { it }
                // The error is reset after each miss so the next await sees the new miss, not the
                // last one.
                vm.handleEvent(Event.DisableConfirmErrorState)
            }
            // After two misses one attempt is left, and input is still open.
            assertEquals("Осталось попыток 1", app.snackbars.currentSnackbarItem.value?.subtitle)
            assertFalse(vm.isLocked.value)

            vm.handleEvent(Event.CheckSecureCode("1111", phone))
            vm.isLocked.await { it }
            // The third miss locks input and shows the exhausted-attempts title.
            assertEquals("Количество попыток исчерпано", app.snackbars.currentSnackbarItem.value?.title)

            passSeconds(100)
            // After 100 s the timer reads 200, so it counts down one per second from 300.
            assertEquals(200, vm.lockTimer.value)
            passSeconds(200)
            // After another 200 s, 300 in all, the lock is gone.
            assertFalse(vm.isLocked.value)

            vm.handleEvent(Event.CheckSecureCode("2580", phone))
            // Both are sent at once, so either may come first.
            assertEquals(setOf(Effect.UpdateWidgetData, Effect.NavigateToProfile), setOf(vm.effect.await(), vm.effect.await()))
        }
    }
}
