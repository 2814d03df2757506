package com.torvatec.mhand.presentation.feature.shops.viewmodel

import androidx.lifecycle.viewModelScope
import com.torvatec.domain.feature.settings.interactor.AppSettingsInteractor
import com.torvatec.domain.feature.shops.interactor.ShopsInteractor
import com.torvatec.domain.feature.shops.model.Shop
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.presentation.feature.shops.viewmodel.ShopsContract.Effect
import com.torvatec.mhand.presentation.feature.shops.viewmodel.ShopsContract.Event
import com.torvatec.mhand.presentation.feature.shops.viewmodel.ShopsContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ShopsViewModel @Inject constructor(
    private val shopsInteractor: ShopsInteractor,
    private val appSettingsInteractor: AppSettingsInteractor,
) : BaseViewModel<Event, State, Effect>() {

    /**
     * The shops of the chosen city, each with its discount weeks for the calendar.
     */
    private val _shopsList = MutableStateFlow<ImmutableList<Shop>>(persistentListOf())
    val shopsList: StateFlow<ImmutableList<Shop>> = _shopsList.asStateFlow()

    private var loadJob: Job? = null

    init {
        // A city chosen later (in the header's city list) loads that city's shops.
        appSettingsInteractor.getCity().distinctUntilChanged().drop(1)
            .onEach { handleEvent(Event.Refresh) }.launchIn(viewModelScope)
    }

    override fun setInitialState(): State = State.Loading

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.LoadData -> loadShops()
            is Event.Refresh -> {
                updateState { State.Loading }
                loadShops()
            }
        }
    }

    private fun loadShops() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(dispatcher) {
            // The city chosen in the app settings at this moment; no city asks for every shop.
            val city = appSettingsInteractor.getCity().first()
            shopsInteractor.getShops(city)
                // The request doesn't stop when the job is cancelled, so a replaced load ends here.
                .also { ensureActive() }
                .onSuccess { shops ->
                    _shopsList.update { shops.toImmutableList() }
                    updateState { State.Loaded }
                }
                .onFailure {
                    // The previously loaded shops are kept.
                    updateState { State.ServerError }
                    setEffect { Effect.ShowErrorToast(it.message.orEmpty()) }
                }
        }
    }
}
