/*
 * Defines the idle state, the seven events and the toast effect that a header view model and its
 * view exchange.
 */
package com.torvatec.mhand.presentation.feature.shared.header.viewmodel

import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object HeaderContract {

    sealed class State : ViewState {
        object Idle : State()
    }

    /**
     * Because Event is sealed, a when over it can cover all seven cases without an else branch.
     */
    sealed class Event : ViewEvent {
        object GetNotifications : Event()

        object GetCardBalance : Event()

        data class DeleteNotification(val id: Int) : Event()

        data class ChooseCity(val city: String) : Event()

        object DeleteAllNotifications : Event()

        object ReadAllNotifications : Event()

        object ToggleDevMode : Event()
    }

    /**
     * ShowToast is the only effect, and it carries its message text.
     */
    sealed class Effect : ViewEffect {
        data class ShowToast(val message: String) : Effect()
    }

}
