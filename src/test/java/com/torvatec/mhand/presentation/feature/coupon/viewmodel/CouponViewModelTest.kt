/*
 * Runs the coupon view model against a VmApp: it waits for the bonus amount, then sends forms that
 * fail their checks before a valid one. No SMS is sent for any rejected form. The valid form opens
 * confirmation, and a confirm-code view model for COUPON takes the code from the server's outbox
 * and ends with a success snackbar.
 */
package com.torvatec.mhand.presentation.feature.coupon.viewmodel

import android.app.Application
import com.torvatec.domain.feature.coupon.model.CouponForm
import com.torvatec.mhand.presentation.VmApp
import com.torvatec.mhand.presentation.await
import com.torvatec.mhand.presentation.feature.coupon.viewmodel.CouponContract.Effect
import com.torvatec.mhand.presentation.feature.coupon.viewmodel.CouponContract.Event
import com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.ConfirmCodeContract
import com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.ConfirmCodeViewModel
import com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.model.ConfirmCodeUseCase.COUPON
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CouponViewModelTest {

    @Test
    fun formIsCheckedBeforeItsCodeIsSentAndConfirmed() {
        VmApp().use { app ->
            val phone = "79990000009"
            val vm = CouponViewModel(app.coupon)
            // The bonus starts at -1 until loaded; the seeded server gives 500.
            assertEquals(500, vm.bonusAmount.await { it != -1 })

            // Each send handles one event and waits for the next effect, so every call yields its
            // own effect.
            fun send(form: CouponForm): Effect = vm.run { handleEvent(Event.SendForm(form)); effect.await() }
            val form = CouponForm("Анна", "Смирнова", phone, "Москва")
            // A slash in any field is refused first.
            assertEquals(Effect.ShowToast("Поля не могут содержать символ «/»"), send(form.copy(name = "Анна/")))
            // A blank city counts as an empty field.
            assertEquals(Effect.ShowToast("Заполните все поля"), send(form.copy(city = " ")))
            // A short phone gets past the local checks but ends in a failure toast.
            assertEquals(Effect.ShowToast("Не удалось получить купон"), send(form.copy(phone = "7999")))
            // None of the three rejected forms led to an SMS.
            assertEquals(0, app.server.accounts.outbox.size)

            assertEquals(Effect.OpenConfirmationScreen(phone), send(form))
            val confirm = ConfirmCodeViewModel(app.auth, app.profile, app.coupon, app.snackbars)
            // nextCode with count 0 takes the first SMS to this phone, the one the valid form
            // caused.
            confirm.handleEvent(ConfirmCodeContract.Event.ConfirmCode(phone, app.nextCode(phone, 0), COUPON))
            assertEquals(ConfirmCodeContract.Effect.NavigateBack, confirm.effect.await())
            // On success it goes back and shows the coupon-received title.
            assertEquals("Купон успешно получен", app.snackbars.currentSnackbarItem.value?.title)
        }
    }
}
