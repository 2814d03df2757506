package com.torvatec.mhand.presentation.feature.auth.viewmodel

import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object AuthContract {

    /**
     * Loading stays after a successful request, until ResetState on the next visit.
     */
    sealed interface State : ViewState {
        data object Idle : State
        data object Loading : State
    }

    sealed interface Event : ViewEvent {
        data object ResetState : Event
        data class SendAuthData(val phone: String, val refCode: String) : Event
    }

    /**
     * A phone with a PIN goes on to enter it; any other to the SMS code.
     */
    sealed interface Effect : ViewEffect {
        data class NavigateToCode(val phone: String) : Effect
        data class NavigateToSecureCode(val phone: String) : Effect
        data class ShowErrorToast(val message: String) : Effect
    }
}
