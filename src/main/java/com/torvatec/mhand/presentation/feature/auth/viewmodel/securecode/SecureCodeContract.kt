package com.torvatec.mhand.presentation.feature.auth.viewmodel.securecode

import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object SecureCodeContract {

    sealed class State : ViewState {
        /**
         * Initial is the only state: a wrong code and the lock are kept in the view model's own
         * flows, and outcomes come only through effects.
         */
        object Initial : State()
    }

    sealed class Event : ViewEvent {
        data class SetSecureCode(val code: String, val phone: String) : Event()
        data class CheckSecureCode(val code: String, val phone: String) : Event()
        data class SendConfirmCodeToReset(val phone: String) : Event()
        object DisableConfirmErrorState : Event()
    }

    sealed class Effect : ViewEffect {
        object NavigateToConfirmCode : Effect()
        object NavigateToProfile : Effect()
        object UpdateWidgetData : Effect()
        data class ShowErrorToast(val message: String) : Effect()
    }
}
