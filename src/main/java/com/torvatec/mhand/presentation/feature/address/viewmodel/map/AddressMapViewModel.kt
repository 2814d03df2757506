package com.torvatec.mhand.presentation.feature.address.viewmodel.map

import android.location.Address
import androidx.lifecycle.viewModelScope
import com.torvatec.domain.feature.checkout.model.MapPoint
import com.torvatec.domain.feature.settings.interactor.AppSettingsInteractor
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.presentation.feature.address.viewmodel.map.AddressMapContract.Effect
import com.torvatec.mhand.presentation.feature.address.viewmodel.map.AddressMapContract.Event
import com.torvatec.mhand.presentation.feature.address.viewmodel.map.AddressMapContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class AddressMapViewModel @Inject constructor(
    private val appSettingsInteractor: AppSettingsInteractor,
) : BaseViewModel<Event, State, Effect>() {

    private val _city = MutableStateFlow("")
    val city: StateFlow<String> = _city.asStateFlow()

    private val _initialPoint = MutableStateFlow(MapPoint(0.0, 0.0))
    val initialPoint: StateFlow<MapPoint> = _initialPoint.asStateFlow()

    /**
     * The guessed address as "building, house, street, city", the order the screen splits it in.
     * A part the geocoder did not name reads "null", which keeps the save button off.
     */
    private val _address = MutableStateFlow("")
    val address: StateFlow<String> = _address.asStateFlow()

    override fun setInitialState(): State = State.InitialPointLoading

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.SetCity -> setCity(event.city)
            Event.SetUserDefaultCity -> viewModelScope.launch(dispatcher) {
                setCity(appSettingsInteractor.getCity().first().orEmpty())
            }

            is Event.SetInitialPoint -> {
                _initialPoint.value = event.point
                setState(State.Loaded)
            }

            is Event.ConsumeGuessedAddress -> _address.value = event.address.format()
        }
    }

    /**
     * With no city there is nothing to look up, so the map opens where it is.
     */
    private fun setCity(city: String) {
        _city.value = city
        if (city.isEmpty()) setState(State.Loaded)
    }

    private fun Address.format(): String = "$featureName, $subThoroughfare, $thoroughfare, $locality"
}
