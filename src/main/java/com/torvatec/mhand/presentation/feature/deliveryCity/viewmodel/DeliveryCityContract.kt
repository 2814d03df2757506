/*
 * Declares the one input event, a new search query, and the three states the delivery city view
 * model moves between.
 */
package com.torvatec.mhand.presentation.feature.deliveryCity.viewmodel

import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object DeliveryCityContract {
    sealed interface Event : ViewEvent{
        data class UpdateSearchQuery(val newQuery: String) : Event
    }

    sealed interface State : ViewState{
        data object Loading : State
        data object Loaded : State
        data object NetworkError : State
    }
}
