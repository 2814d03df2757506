/*
 * Handles the PIN step of sign-in: saving a new PIN, checking one entered for a phone, and asking
 * for an SMS to reset it. A confirmed PIN reloads the profile and card before the screen is told
 * to refresh the widget and open the profile. A wrong PIN raises the error flag and shows a
 * snackbar with the tries left. The third wrong PIN, and every wrong one after a lock, locks input
 * for 300 seconds with a visible countdown. The screen collects errorState, isLocked and lockTimer
 * as flows.
 */
package com.torvatec.mhand.presentation.feature.auth.viewmodel.securecode

import androidx.lifecycle.viewModelScope
import com.torvatec.domain.feature.auth.interactor.AuthInteractor
import com.torvatec.domain.feature.card.interactor.CardInteractor
import com.torvatec.domain.feature.notification.interactor.NotificationInteractor
import com.torvatec.domain.feature.profile.interactor.ProfileInteractor
import com.torvatec.domain.feature.settings.interactor.AppSettingsInteractor
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.presentation.feature.auth.viewmodel.securecode.SecureCodeContract.Effect
import com.torvatec.mhand.presentation.feature.auth.viewmodel.securecode.SecureCodeContract.Event
import com.torvatec.mhand.presentation.feature.auth.viewmodel.securecode.SecureCodeContract.State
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
class SecureCodeViewModel @Inject constructor(
    private val authInteractor: AuthInteractor,
    private val profileInteractor: ProfileInteractor,
    private val cardInteractor: CardInteractor,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val snackbarItemHost: SnackbarItemHost,
    private val notificationInteractor: NotificationInteractor,
) : BaseViewModel<Event, State, Effect>() {

    /**
     * Wrong-code flag; it stays true until DisableConfirmErrorState clears it.
     */
    private val _errorState = MutableStateFlow(false)
    val errorState: StateFlow<Boolean> = _errorState.asStateFlow()

    private val _isLocked = MutableStateFlow(false)
    val isLocked: StateFlow<Boolean> = _isLocked.asStateFlow()

    /**
     * Seconds left until the lock lifts.
     */
    private val _lockTimer = MutableStateFlow(LOCK_SECONDS)
    val lockTimer: StateFlow<Int> = _lockTimer.asStateFlow()

    /**
     * Not reset when a lock lifts, so each wrong code after a lock locks input again.
     */
    private var wrongTries = 0

    /**
     * Kept so lock can tell whether a countdown is still running.
     */
    private var lockCountdown: Job? = null

    override fun setInitialState(): State = State.Initial

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.SetSecureCode -> setSecureCode(event.code)
            is Event.CheckSecureCode -> checkSecureCode(event.code, event.phone)
            is Event.SendConfirmCodeToReset -> sendConfirmCodeToReset(event.phone)
            is Event.DisableConfirmErrorState -> _errorState.update { false }
        }
    }

    private fun setSecureCode(code: String) {
        viewModelScope.launch(dispatcher) {
            if (authInteractor.sendSecureCode(code)) {
                setEffect { Effect.NavigateToProfile }
            } else {
                setEffect { Effect.ShowErrorToast("Не удалось сохранить код доступа") }
            }
        }
    }

    private fun checkSecureCode(code: String, phone: String) {
        // Checked before launching, so a code sent during a lock makes no request and counts no
        // try.
        if (_isLocked.value) return
        viewModelScope.launch(dispatcher) {
            // onSuccess gets whether the server accepted the code. onFailure covers a request that
            // did not complete, and it neither counts a try nor raises the error flag.
            authInteractor.confirmSecureCode(code, phone)
                .onSuccess { isConfirmed ->
                    if (isConfirmed) {
                        // The card is stored on the way, so the widget has it to show.
                        val profile = profileInteractor.getProfile(true).getOrNull()
                        // The returned value is not read here; a failed profile load passes a null
                        // city.
                        cardInteractor.getCardInfo(forceOnline = true, city = profile?.city)
                        // The widget update is emitted before navigation, so the screen receives
                        // them in that order.
                        setEffect { Effect.UpdateWidgetData }
                        setEffect { Effect.NavigateToProfile }
                    } else {
                        registerWrongTry()
                    }
                }
                .onFailure { setEffect { Effect.ShowErrorToast("Не удалось проверить код доступа") } }
        }
    }

    private fun registerWrongTry() {
        wrongTries++
        _errorState.update { true }
        // Example: the first wrong code shows 2 tries left and the second shows 1. The third fails
        // this test and locks.
        if (wrongTries < MAX_WRONG_TRIES) {
            snackbarItemHost.setSnackbar(
                SnackbarItem("Неправильный код авторизации", "Осталось попыток ${MAX_WRONG_TRIES - wrongTries}")
            )
        } else {
            snackbarItemHost.setSnackbar(
                SnackbarItem("Количество попыток исчерпано", "Ввод временно заблокирован")
            )
            lock()
        }
    }

    /**
     * Locks and counts down a second at a time on the main thread, lifting the lock at zero.
     */
    private fun lock() {
        // A countdown that is still running is not restarted, so another wrong answer cannot reset
        // the timer.
        if (lockCountdown?.isActive == true) return
        lockCountdown = viewModelScope.launch {
            _isLocked.update { true }
            // Shows 300, 299 … 1 for one second each. The timer is then set back to 300 before the
            // lock lifts, ready for the next lock.
            for (secondsLeft in LOCK_SECONDS downTo 1) {
                _lockTimer.update { secondsLeft }
                delay(1_000L)
            }
            _lockTimer.update { LOCK_SECONDS }
            _isLocked.update { false }
        }
    }

    private fun sendConfirmCodeToReset(phone: String) {
        viewModelScope.launch(dispatcher) {
            // The SMS request's result is not checked; navigation to the code screen follows
            // whatever it returned.
            authInteractor.requestSMS(phone)
            setEffect { Effect.NavigateToConfirmCode }
        }
    }

    private companion object {
        /**
         * Three wrong codes lock input, and each lock lasts LOCK_SECONDS seconds, counted down by
         * lock.
         */
        const val MAX_WRONG_TRIES = 3
        const val LOCK_SECONDS = 300
    }
}
