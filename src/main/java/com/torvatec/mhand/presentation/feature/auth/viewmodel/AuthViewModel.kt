/*
 * Sends the phone and referral code to request a sign-in code and turns the answer into navigation
 * or an error toast. Loading is set before the request. Only a failure or ResetState sets Idle
 * again.
 */
package com.torvatec.mhand.presentation.feature.auth.viewmodel

import androidx.lifecycle.viewModelScope
import com.torvatec.domain.feature.auth.interactor.AuthInteractor
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.presentation.feature.auth.viewmodel.AuthContract.Effect
import com.torvatec.mhand.presentation.feature.auth.viewmodel.AuthContract.Event
import com.torvatec.mhand.presentation.feature.auth.viewmodel.AuthContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val authInteractor: AuthInteractor,
) : BaseViewModel<Event, State, Effect>() {

    override fun setInitialState(): State = State.Idle

    override fun handleEvent(event: Event) {
        when (event) {
            Event.ResetState -> setState(State.Idle)
            is Event.SendAuthData -> sendAuthData(event.phone, event.refCode)
        }
    }

    private fun sendAuthData(phone: String, refCode: String) {
        viewModelScope.launch(dispatcher) {
            setState(State.Loading)
            authInteractor.requestCode(phone, refCode)
                // create: an SMS code went out for a phone with no PIN yet; otherwise the PIN is entered.
                .onSuccess { create ->
                    setEffect {
                        // Example: for a phone whose request returns create true, the user goes to
                        // NavigateToCode with the same phone string; false sends them to
                        // NavigateToSecureCode.
                        if (create) Effect.NavigateToCode(phone) else Effect.NavigateToSecureCode(phone)
                    }
                }
                .onFailure {
                    // Idle is restored before the toast, so the form can be sent again.
                    setState(State.Idle)
                    setEffect { Effect.ShowErrorToast("Не удалось отправить код") }
                }
        }
    }
}
