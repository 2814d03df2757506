package com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel

import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState
import com.torvatec.mhand.presentation.feature.shared.screen.confirmCode.viewmodel.model.ConfirmCodeUseCase

/**
 * Wrong-code state is not part of State, which has only InitialState; the view model keeps it as a
 * separate flag, beside the seconds left until a new code may be requested.
 */
object ConfirmCodeContract {

    sealed class State : ViewState {
        object InitialState : State()
    }

    sealed class Event : ViewEvent {
        data class SendSMSCode(val phone: String, val useCase: ConfirmCodeUseCase) : Event()
        data class ConfirmCode(val phone: String, val code: String, val useCase: ConfirmCodeUseCase) : Event()
        /**
         * Clears the wrong-code flag in the view model.
         */
        object DisableErrorState : Event()
    }

    /**
     * A confirmed sign-in goes on to create the PIN; a confirmed phone change or coupon goes back.
     */
    sealed class Effect : ViewEffect {
        data class NavigateToSecureCode(val phone: String) : Effect()
        object NavigateBack : Effect()
        data class ShowErrorToast(val message: String) : Effect()
    }
}
