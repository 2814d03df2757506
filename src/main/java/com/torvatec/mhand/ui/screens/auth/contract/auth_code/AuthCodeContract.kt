package com.torvatec.mhand.ui.screens.auth.contract.auth_code

import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

/**
 * Wrong-code state is not part of State, which has only InitialState; the view model keeps it as a
 * separate flag.
 */
object AuthCodeContract {

    sealed class State : ViewState {
        object InitialState : State()
    }

    sealed class Event : ViewEvent {
        data class SendSMSCode(val phone: String) : Event()
        data class ConfirmAuthCode(val phone: String, val code: String) : Event()
        /**
         * Clears the wrong-code flag in the view model.
         */
        object DisableErrorState : Event()
    }

    sealed class Effect : ViewEffect {
        object NavigateToSecureCode : Effect()
    }
}
