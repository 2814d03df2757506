package com.torvatec.mhand.presentation.feature.navigation.bottombar.ui.checkCity

import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object CheckCityContract {

    /**
     * CityUnknown means no city is stored yet, so the device location is to be looked up.
     */
    sealed interface State : ViewState {
        data object Idle : State
        data object CityUnknown : State
    }

    sealed interface Event : ViewEvent {
        data object CheckCity : Event
        /**
         * A place name found for the device location.
         */
        data class TransliterateAndSaveCity(val name: String) : Event
        data class SaveCity(val city: String) : Event
        data object DisableBottomSheet : Event
    }
}
