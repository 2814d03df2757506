/*
 * Keeps every loaded city in allCities and the last query in query. Each event rebuilds citiesMap
 * from those two, so the shown map is always allCities filtered by query. State only tracks
 * loading; the cities themselves go out through citiesMap and chosenCityLetterIndex. Until
 * LoadCities has succeeded, allCities is empty and a search shows nothing.
 */
package com.torvatec.mhand.presentation.feature.shared.screen.chooseCity.viewmodel

import androidx.lifecycle.viewModelScope
import com.torvatec.domain.feature.header.HeaderInteractor
import com.torvatec.domain.feature.home.model.City
import com.torvatec.domain.feature.settings.interactor.AppSettingsInteractor
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.presentation.feature.shared.screen.chooseCity.viewmodel.ChooseCityContract.Event
import com.torvatec.mhand.presentation.feature.shared.screen.chooseCity.viewmodel.ChooseCityContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class ChooseCityViewModel @Inject constructor(
    private val appSettingsInteractor: AppSettingsInteractor,
    private val headerInteractor: HeaderInteractor,
) : BaseViewModel<Event, State, Nothing>() {

    /**
     * Every loaded city; citiesMap shows the part matching the search query.
     */
    private var allCities: Map<String, List<City>> = emptyMap()

    /** The search field's query, as last sent. */
    private var query = ""

    /**
     * Letter groups in the order of the map from getCities; mapValues and filterValues keep that
     * order.
     */
    private val _citiesMap = MutableStateFlow<Map<String, List<City>>>(emptyMap())
    val citiesMap: StateFlow<Map<String, List<City>>> = _citiesMap.asStateFlow()

    /**
     * Index among citiesMap's letters of the chosen city's letter; 0 when none is chosen.
     */
    private val _chosenCityLetterIndex = MutableStateFlow(0)
    val chosenCityLetterIndex: StateFlow<Int> = _chosenCityLetterIndex.asStateFlow()

    /**
     * Loading until LoadCities either succeeds or fails.
     */
    override fun setInitialState(): State = State.Loading

    override fun handleEvent(event: Event) {
        when (event) {
            Event.LoadCities -> loadCities()
            is Event.ChooseCity -> chooseCity(event.city)
            is Event.SearchCity -> searchCity(event.query)
        }
    }

    private fun loadCities() {
        viewModelScope.launch(dispatcher) {
            // On failure the state becomes NetworkError and the flows keep whatever they held
            // before.
            val cities = headerInteractor.getCities().getOrElse {
                setState(State.NetworkError)
                return@launch
            }
            // first() reads the stored city once, and each city's chosen flag is set by comparing
            // names.
            val chosen = appSettingsInteractor.getCity().first()
            allCities = cities.mapValues { (_, list) -> list.map { it.copy(chosen = it.name == chosen) } }
            // A query typed while the cities were loading still filters them.
            val shown = allCities.matching(query)
            _citiesMap.emit(shown)
            // indexOfFirst gives -1 when no shown group has the chosen city, and coerceAtLeast
            // turns that into 0. E.g. groups A, B, C with the chosen city under C give 2; a search
            // that hides it gives 0.
            _chosenCityLetterIndex.emit(
                shown.values.indexOfFirst { list -> list.any { it.chosen } }.coerceAtLeast(0)
            )
            setState(State.Loaded)
        }
    }

    private fun chooseCity(city: String) {
        viewModelScope.launch(dispatcher) {
            // Stores the choice, then moves the chosen flag in allCities to the city with this
            // name.
            appSettingsInteractor.setCity(city)
            allCities = allCities.mapValues { (_, list) -> list.map { it.copy(chosen = it.name == city) } }
            _citiesMap.emit(allCities.matching(query))
        }
    }

    /**
     * Runs directly on the caller's thread, with no coroutine, setting both flows at once.
     */
    private fun searchCity(query: String) {
        this.query = query
        _citiesMap.value = allCities.matching(query)
        _chosenCityLetterIndex.value =
            _citiesMap.value.values.indexOfFirst { list -> list.any { it.chosen } }.coerceAtLeast(0)
    }

    /**
     * Case-insensitive match anywhere in the name; letters left without cities are dropped.
     */
    private fun Map<String, List<City>>.matching(query: String) =
        mapValues { (_, list) -> list.filter { it.name.contains(query.trim(), ignoreCase = true) } }
            .filterValues { it.isNotEmpty() }
}
