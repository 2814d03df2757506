/*
 * Defines the state, event and effect types that a product view model and its screen exchange,
 * with every event carrying the id of the product it acts on.
 */
package com.torvatec.mhand.presentation.feature.product.viewmodel

import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object ProductContract {
    sealed interface State : ViewState {
        data object Loading : State
        data object Loaded : State
        data object ServerError : State
    }

    sealed interface Event : ViewEvent {
        data class LoadProduct(val id: Int) : Event
        data class Reload(val id: Int) : Event
        data class ToggleFavourite(val id: Int) : Event
        data class AddToCart(val id: Int) : Event
    }

    sealed interface Effect : ViewEffect {
        /**
         * A one-off message for the UI, kept apart from the lasting State.
         */
        data class ShowToast(val message: String) : Effect
    }
}
