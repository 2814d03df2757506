package com.torvatec.mhand.ui.screens.auth.contract.auth_code

import androidx.lifecycle.viewModelScope
import com.torvatec.domain.interactor.AuthInteractor
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AuthCodeViewModel @Inject constructor(
    private val authInteractor: AuthInteractor
) : BaseViewModel<AuthCodeContract.Event, AuthCodeContract.State, AuthCodeContract.Effect>() {

    /**
     * Wrong-code flag shown by the screen. It stays true until DisableErrorState resets it.
     */
    private val _codeErrorState = MutableStateFlow(false)
    val codeErrorState: StateFlow<Boolean> = _codeErrorState.asStateFlow()

    override fun setInitialState(): AuthCodeContract.State =
        AuthCodeContract.State.InitialState

    override fun handleEvent(event: AuthCodeContract.Event) {
        when (event) {

            is AuthCodeContract.Event.SendSMSCode -> {
                resendCode(phone = event.phone)
            }
            is AuthCodeContract.Event.DisableErrorState -> {
                _codeErrorState.update { false }
            }

            is AuthCodeContract.Event.ConfirmAuthCode -> {
                confirmAuthCode(event.phone, event.code)
            }
        }
    }

    private fun confirmAuthCode(phone: String, code: String) {
        viewModelScope.launch(dispatcher) {
            // A failed request counts as an unconfirmed code
            val isCodeConfirmed = authInteractor.sendCode(phone, code).getOrNull() == true

            if (isCodeConfirmed) {
                setEffect { AuthCodeContract.Effect.NavigateToSecureCode }
            } else {
                // StateFlow ignores a value equal to the current one. A second failure while the
                // flag is still true reaches no collector, so DisableErrorState must reset it
                // first.
                _codeErrorState.emit(true)
            }
        }
    }

    private fun resendCode(phone: String) {
        viewModelScope.launch(dispatcher) {
            // Each SendSMSCode starts its own request; repeated events are neither merged nor
            // limited here.
            authInteractor.requestSMS(phone)
        }
    }
}
