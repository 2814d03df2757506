/*
 * Declares the events, the single state and the effect exchanged between the change-phone screen
 * and its view model.
 */
package com.torvatec.mhand.ui.screens.profile.contract.code

import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object ChangePhoneContract {
    sealed class Event: ViewEvent {
        data class SendPhoneCall(val phone: String): Event()
        data class ResendCode(val phone: String): Event()
        /**
         * The phone is expected without the leading 7, which the view model adds before
         * confirming.
         */
        data class ConfirmCode(val phone: String, val code: String): Event()
        object DisableErrorState: Event()
    }
    sealed class State: ViewState {
        /**
         * Idle is the only state, so what the screen shows depends on effects and the separate
         * error flow.
         */
        object Idle : State()
    }
    sealed class Effect: ViewEffect{
        object NavigateBackToProfile: Effect()
    }
}
