/*
 * Confirms an SMS code for sign-in, a phone change or a coupon, and paces code resends.
 * handleEvent routes each event: confirmCode asks the interactor for the given use case, then
 * either raises codeErrorState or emits a navigation effect. resendCode clears the error, restarts
 * the countdown job and requests a new SMS. The screen reads codeErrorState and resendTimer
 * directly, because State never leaves InitialState. The countdown starts as soon as the view
 * model is built.
 */
package com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel

import androidx.lifecycle.viewModelScope
import com.torvatec.domain.feature.auth.interactor.AuthInteractor
import com.torvatec.domain.feature.coupon.interactor.CouponInteractor
import com.torvatec.domain.feature.profile.interactor.ProfileInteractor
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.model.ConfirmCodeUseCase
import com.torvatec.mhand.presentation.feature.snackbar.host.SnackbarItemHost
import com.torvatec.mhand.presentation.feature.snackbar.model.SnackbarItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ConfirmCodeViewModel @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val profileInteractor: ProfileInteractor,
    private val couponInteractor: CouponInteractor,
    private val snackbarItemHost: SnackbarItemHost,
) : BaseViewModel<ConfirmCodeContract.Event, ConfirmCodeContract.State, ConfirmCodeContract.Effect>() {

    private val _codeErrorState = MutableStateFlow(false)
    val codeErrorState: StateFlow<Boolean> = _codeErrorState.asStateFlow()

    /**
     * Seconds left until a new code may be requested; the screen opens right after a code was
     * sent, so the countdown starts at once.
     */
    private val _resendTimer = MutableStateFlow(RESEND_SECONDS)
    val resendTimer: StateFlow<Int> = _resendTimer.asStateFlow()

    /**
     * Must stay below _resendTimer. viewModelScope may run a new coroutine at once on the main
     * thread, so the countdown's first update can reach _resendTimer while the constructor is
     * still running.
     */
    private var resendCountdown: Job = startResendCountdown()

    override fun setInitialState(): ConfirmCodeContract.State =
        ConfirmCodeContract.State.InitialState

    override fun handleEvent(event: ConfirmCodeContract.Event) {
        when (event) {

            is ConfirmCodeContract.Event.SendSMSCode -> {
                resendCode(event.phone, event.useCase)
            }
            is ConfirmCodeContract.Event.DisableErrorState -> {
                _codeErrorState.update { false }
            }

            is ConfirmCodeContract.Event.ConfirmCode -> {
                confirmCode(event.phone, event.code, event.useCase)
            }
        }
    }

    private fun confirmCode(phone: String, code: String, useCase: ConfirmCodeUseCase) {
        viewModelScope.launch(dispatcher) {
            // A failed request counts as an unconfirmed code
            val isCodeConfirmed = when (useCase) {
                ConfirmCodeUseCase.AUTH -> authInteractor.sendCode(phone, code).getOrNull() == true
                ConfirmCodeUseCase.PROFILE -> profileInteractor.confirmChangePhone(code, phone).getOrNull() == true
                // For COUPON any successful result confirms the code; the returned value is not
                // read.
                ConfirmCodeUseCase.COUPON -> couponInteractor.confirmCode(phone, code).isSuccess
            }

            if (!isCodeConfirmed) {
                // The flag stays true until a DisableErrorState event or an accepted resend clears
                // it.
                _codeErrorState.emit(true)
                return@launch
            }
            when (useCase) {
                ConfirmCodeUseCase.AUTH -> setEffect { ConfirmCodeContract.Effect.NavigateToSecureCode(phone) }
                ConfirmCodeUseCase.PROFILE -> {
                    // The profile tab reads its cached profile on return; it takes the new phone first
                    profileInteractor.getProfile(forceOnline = true)
                    setEffect { ConfirmCodeContract.Effect.NavigateBack }
                }
                ConfirmCodeUseCase.COUPON -> {
                    snackbarItemHost.setSnackbar(SnackbarItem("Купон успешно получен", "Купон отправлен в СМС"))
                    setEffect { ConfirmCodeContract.Effect.NavigateBack }
                }
            }
        }
    }

    /**
     * Refused while the countdown runs. The coupon code comes with the coupon form, which has no
     * separate resend, so for COUPON only the countdown restarts.
     */
    private fun resendCode(phone: String, useCase: ConfirmCodeUseCase) {
        // With 37 seconds left, for example, only the toast is shown. Once the countdown has
        // reached 0, the resend goes ahead.
        if (_resendTimer.value > 0) {
            setEffect { ConfirmCodeContract.Effect.ShowErrorToast("Повторная отправка кода будет доступна позже") }
            return
        }
        _codeErrorState.update { false }
        // The old job is stopped first so that two countdowns never write resendTimer at once.
        // Cancelling an already finished job does nothing.
        resendCountdown.cancel()
        resendCountdown = startResendCountdown()
        // The request runs after the countdown has restarted and its result is not read, so a
        // failed request still means waiting the full countdown.
        viewModelScope.launch(dispatcher) {
            when (useCase) {
                ConfirmCodeUseCase.AUTH -> authInteractor.requestSMS(phone)
                ConfirmCodeUseCase.PROFILE -> profileInteractor.sendCodeOnNewPhone(phone)
                ConfirmCodeUseCase.COUPON -> Unit
            }
        }
    }

    /**
     * Ticks on the main thread once a second down to zero.
     */
    private fun startResendCountdown(): Job = viewModelScope.launch {
        // Shows 120, 119, ... 1, each for one second. It shows 0 only after the last delay, so a
        // resend is allowed 120 seconds after the start.
        for (secondsLeft in RESEND_SECONDS downTo 1) {
            _resendTimer.update { secondsLeft }
            delay(1_000L)
        }
        _resendTimer.update { 0 }
    }

    private companion object {
        /**
         * Both the initial timer value and the start of every restarted countdown.
         */
        const val RESEND_SECONDS = 120
    }
}
