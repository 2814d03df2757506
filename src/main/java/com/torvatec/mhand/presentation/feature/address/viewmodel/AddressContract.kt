package com.torvatec.mhand.presentation.feature.address.viewmodel

import com.torvatec.domain.feature.address.model.Address
import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object AddressContract {

    /**
     * InProgress while a change is on its way to the server; the list itself is held by the
     * screen that shows it.
     */
    sealed interface State : ViewState {
        data object Idle : State
        data object InProgress : State
    }

    sealed interface Event : ViewEvent {
        data class Create(val address: Address) : Event
        data class Edit(val address: Address) : Event
        data class SetPrimary(val id: Int) : Event
        data class Delete(val id: Int) : Event
    }

    /**
     * AddressesChanged follows every change the server took, so the owner of the list reloads it.
     */
    sealed interface Effect : ViewEffect {
        data object AddressesChanged : Effect
        data class ShowToast(val message: String) : Effect
    }
}
