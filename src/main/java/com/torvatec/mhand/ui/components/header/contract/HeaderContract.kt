package com.torvatec.mhand.ui.components.header.contract

import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object HeaderContract {

    sealed class State : ViewState {
        /**
         * The only state; adding another subclass breaks every exhaustive when over State until it
         * handles the new case.
         */
        object InitialState : State()
    }

    sealed class Event : ViewEvent {
        data class DeleteNotificationById(val id: Int) : Event()

        data class ChooseCity(val city: String) : Event()

        object DeleteAllNotifications : Event()

        object MarkNotificationsAsRead : Event()
    }

    sealed class Effect : ViewEffect {
        data class ShowToast(val message: String) : Effect()
    }

}
