/*
 * Finds out whether a city is stored and, if not, stores one for the city sheet. CheckCity moves
 * to CityUnknown when no city is saved. A found place name then arrives as
 * TransliterateAndSaveCity, which converts, saves and publishes the city, returns to Idle and
 * enables the sheet. SaveCity stores a chosen city, and DisableBottomSheet only hides the sheet.
 */
package com.torvatec.mhand.presentation.feature.navigation.bottombar.ui.checkCity

import androidx.lifecycle.viewModelScope
import com.torvatec.domain.feature.home.interactor.HomeInteractor
import com.torvatec.domain.feature.settings.interactor.AppSettingsInteractor
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.presentation.feature.navigation.bottombar.ui.checkCity.CheckCityContract.Event
import com.torvatec.mhand.presentation.feature.navigation.bottombar.ui.checkCity.CheckCityContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CheckCityViewModel @Inject constructor(
    private val appSettingsInteractor: AppSettingsInteractor,
    private val homeInteractor: HomeInteractor,
) : BaseViewModel<Event, State, Nothing>() {

    /**
     * The city the sheet asks about.
     */
    private val _city = MutableStateFlow("")
    /**
     * This starts empty, and checkCity never fills it; it holds only a city saved through this
     * view model.
     */
    val city: StateFlow<String> = _city.asStateFlow()

    /**
     * Only a successful transliteration turns this on, and only DisableBottomSheet turns it off.
     */
    private val _bottomSheetEnabled = MutableStateFlow(false)
    val bottomSheetEnabled: StateFlow<Boolean> = _bottomSheetEnabled.asStateFlow()

    override fun setInitialState(): State = State.Idle

    override fun handleEvent(event: Event) {
        when (event) {
            Event.CheckCity -> checkCity()
            is Event.TransliterateAndSaveCity -> transliterateAndSaveCity(event.name)
            is Event.SaveCity -> saveCity(event.city)
            Event.DisableBottomSheet -> _bottomSheetEnabled.update { false }
        }
    }

    private fun checkCity() {
        viewModelScope.launch(dispatcher) {
            // first() reads just the current stored value. If a city is already stored, the state
            // stays Idle and nothing more happens.
            if (appSettingsInteractor.getCity().first() == null) setState(State.CityUnknown)
        }
    }

    /**
     * The found city is stored at once; the sheet then asks to confirm it or choose another.
     */
    private fun transliterateAndSaveCity(name: String) {
        viewModelScope.launch(dispatcher) {
            // A failed transliteration stops here: nothing is stored, the state stays CityUnknown,
            // and the sheet stays off.
            val city = homeInteractor.transliterateCityName(name).getOrNull() ?: return@launch
            appSettingsInteractor.setCity(city)
            _city.emit(city)
            // Idle ends the CityUnknown phase before the sheet turns on, and city already holds
            // the new name.
            setState(State.Idle)
            _bottomSheetEnabled.emit(true)
        }
    }

    private fun saveCity(city: String) {
        viewModelScope.launch(dispatcher) {
            // The state and the sheet flag are left untouched; closing the sheet takes a separate
            // DisableBottomSheet event.
            appSettingsInteractor.setCity(city)
            _city.emit(city)
        }
    }
}
