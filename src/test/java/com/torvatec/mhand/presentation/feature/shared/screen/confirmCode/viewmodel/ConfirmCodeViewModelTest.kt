/*
 * Requests a code from the VmApp server, then drives ConfirmCodeViewModel through four steps: a
 * wrong code, a resend refused while the timer runs, a resend after the timer, and confirmation
 * with the new code. The size of the server's accounts outbox shows whether a resend really sent a
 * message.
 */
package com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel

import android.app.Application
import com.torvatec.mhand.presentation.VmApp
import com.torvatec.mhand.presentation.await
import com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.ConfirmCodeContract.Effect
import com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.ConfirmCodeContract.Event
import com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.model.ConfirmCodeUseCase.AUTH
import com.torvatec.mhand.presentation.passSeconds
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmCodeViewModelTest {

    @Test
    fun wrongCodeIsRefusedAndANewCodeComesOnlyAfterTheTimer() {
        VmApp().use { app ->
            val phone = "79990000006"
            runBlocking { app.auth.requestCode(phone, "") }
            // This is the code the server recorded for this phone's auth request.
            val sent = app.server.accounts.lastCode(phone, "auth")!!
            val vm = ConfirmCodeViewModel(app.auth, app.profile, app.coupon, app.snackbars)

            // Adding 1 modulo 10000 always gives a different code, for example 4821 becomes 4822
            // and 9999 becomes 0.
            vm.handleEvent(Event.ConfirmCode(phone, ((sent.toInt() + 1) % 10000).toString(), AUTH))
            vm.codeErrorState.await { it }
            // The error is cleared so the later steps start without it.
            vm.handleEvent(Event.DisableErrorState)

            val outbox = app.server.accounts.outbox.size
            vm.handleEvent(Event.SendSMSCode(phone, AUTH))
            // The first code was just sent and the timer still runs, so the resend is refused with
            // an error toast.
            assertTrue(vm.effect.await() is Effect.ShowErrorToast)
            // The refused resend sent nothing.
            assertEquals(outbox, app.server.accounts.outbox.size)

            // passSeconds moves the timer past its full 120 seconds.
            passSeconds(120)
            assertEquals(0, vm.resendTimer.value)
            vm.handleEvent(Event.SendSMSCode(phone, AUTH))
            // An accepted resend restarts the timer at 120.
            assertEquals(120, vm.resendTimer.value)
            // nextCode reads the code sent after the recorded outbox size, so the earlier code is
            // not picked up.
            val resent = app.nextCode(phone, outbox)

            vm.handleEvent(Event.ConfirmCode(phone, resent, AUTH))
            assertEquals(Effect.NavigateToSecureCode(phone), vm.effect.await())
            // The confirmed code leaves the auth repository signed in.
            assertTrue(runBlocking { app.auth.checkIsAuthorized() })
        }
    }
}
