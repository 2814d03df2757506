/*
 * Defines the states, events and effect type of the address map screen. The events set a city,
 * load the user's default city, fix the starting point, or hand in an Android geocoder Address.
 */
package com.torvatec.mhand.presentation.feature.address.viewmodel.map

import android.location.Address
import com.torvatec.domain.feature.checkout.model.MapPoint
import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object AddressMapContract {

    /**
     * The map is shown once the point to centre it on is known.
     */
    sealed interface State : ViewState {
        data object InitialPointLoading : State
        data object Loaded : State
    }

    sealed interface Event : ViewEvent {
        data class SetCity(val city: String) : Event
        data object SetUserDefaultCity : Event
        data class SetInitialPoint(val point: MapPoint) : Event
        data class ConsumeGuessedAddress(val address: Address) : Event
    }

    /**
     * Declares no members, so the map screen receives no one-off effects.
     */
    sealed interface Effect : ViewEffect
}
