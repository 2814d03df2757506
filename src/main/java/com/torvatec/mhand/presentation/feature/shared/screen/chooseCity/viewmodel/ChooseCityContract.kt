package com.torvatec.mhand.presentation.feature.shared.screen.chooseCity.viewmodel

import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object ChooseCityContract {

    /**
     * The cities are held in the view model's citiesMap, grouped by first letter.
     */
    sealed interface State : ViewState {
        data object Loading : State
        data object Loaded : State
        data object NetworkError : State
    }

    sealed interface Event : ViewEvent {
        data object LoadCities : Event
        data class ChooseCity(val city: String) : Event
        data class SearchCity(val query: String) : Event
    }
}
