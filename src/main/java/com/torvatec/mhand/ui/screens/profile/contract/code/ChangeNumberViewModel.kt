/*
 * Drives the phone-number change screen: handleEvent routes each view event to a coroutine that
 * requests an SMS code, triggers a call, or confirms the entered code. A confirmed change sends a
 * navigation effect back to the profile. Any other outcome raises a separate boolean error flow,
 * which the view clears by sending DisableErrorState.
 */
package com.torvatec.mhand.ui.screens.profile.contract.code

import androidx.lifecycle.viewModelScope
import com.torvatec.domain.feature.auth.interactor.AuthInteractor
import com.torvatec.domain.feature.profile.interactor.ProfileInteractor
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChangeNumberViewModel @Inject constructor(
    private val profileInteractor: ProfileInteractor,
    private val authInteractor: AuthInteractor
) : BaseViewModel<ChangePhoneContract.Event, ChangePhoneContract.State, ChangePhoneContract.Effect>() {

    /**
     * Set to true by a failed confirmation and stays true until DisableErrorState resets it, so a
     * later correct code does not clear it by itself.
     */
    private val _codeErrorState = MutableStateFlow(false)
    val codeErrorState: StateFlow<Boolean> = _codeErrorState.asStateFlow()

    override fun setInitialState(): ChangePhoneContract.State = ChangePhoneContract.State.Idle

    override fun handleEvent(event: ChangePhoneContract.Event) {
        when(event) {
            is ChangePhoneContract.Event.ConfirmCode -> confirmCodeAndChangeNumber(event.phone, event.code)
            is ChangePhoneContract.Event.ResendCode -> sendCodeOnNewNumber(event.phone)
            is ChangePhoneContract.Event.SendPhoneCall -> sendPhoneCall(event.phone)
            is ChangePhoneContract.Event.DisableErrorState -> disableCodeErrorState()
        }
    }

    private fun sendPhoneCall(phone: String){
        viewModelScope.launch(dispatcher) {
            // The phone is passed as given, without the "7" prefix that the SMS and confirm paths
            // add.
            authInteractor.resendCode(phone)
        }
    }

    private fun sendCodeOnNewNumber(phone: String){
        // A "7" is prepended, so the event's phone omits it; for example, "9001234567" is sent as
        // "79001234567".
        viewModelScope.launch(Dispatchers.IO) { authInteractor.requestSMS("7$phone") }
    }

    private fun confirmCodeAndChangeNumber(phone: String, code: String){
        viewModelScope.launch(Dispatchers.IO) {
            val result = profileInteractor.confirmChangePhone(code, "7$phone")
            // getOrNull yields null for a failed result, so both a failure and a false value fall
            // through to the error branch.
            if (result.getOrNull() == true)
                setEffect { ChangePhoneContract.Effect.NavigateBackToProfile }
            else _codeErrorState.emit(true)
        }
    }

    private fun disableCodeErrorState() { _codeErrorState.update { false } }
}
