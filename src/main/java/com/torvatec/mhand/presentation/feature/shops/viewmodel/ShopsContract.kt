/*
 * Contract for the shops screen: three screen states, two incoming events and one effect that
 * carries a toast error message.
 */
package com.torvatec.mhand.presentation.feature.shops.viewmodel

import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object ShopsContract {
    /**
     * Every state is a data object, so State itself carries no loaded content.
     */
    sealed interface State: ViewState {
        data object Loading: State
        data object Loaded: State
        data object ServerError: State
    }

    sealed interface Event: ViewEvent {
        data object Refresh: Event
        data object LoadData: Event
    }

    sealed interface Effect: ViewEffect {
        data class ShowErrorToast(val message: String) : Effect
    }
}
