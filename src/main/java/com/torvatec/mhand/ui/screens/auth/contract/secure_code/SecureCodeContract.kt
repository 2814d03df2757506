package com.torvatec.mhand.ui.screens.auth.contract.secure_code

import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object SecureCodeContract {

    sealed class State : ViewState {
        /**
         * Initial is the only state, so this screen holds no data in state and reports outcomes
         * only through effects.
         */
        object Initial : State()
    }

    sealed class Event : ViewEvent {
        data class GetCode(val phone: String) : Event()
        data class SendSecureCode(val code: String) : Event()
        data class ActivateCaptcha(val phone: String) : Event()
        data class VerifyCaptcha(val token: String) : Event()
        /**
         * phone may be omitted, leaving it as an empty string.
         */
        data class ConfirmSecureCode(val code: String, val phone: String = "") : Event()
    }

    sealed class Effect : ViewEffect {
        data class NavigateToCode(val phone: String) : Effect()
        object NavigateToProfile : Effect()
        data class ShowErrorToast(val message: String) : Effect()
    }
}
