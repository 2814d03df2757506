/*
 * Turns search query updates into a list of delivery cities. handleEvent writes each new query
 * into searchQuery, and a coroutine started at construction debounces it and asks the interactor
 * for matching cities. It then publishes the list to cities and sets a Loaded or NetworkError
 * state, starting from Loading.
 */
package com.torvatec.mhand.presentation.feature.deliveryCity.viewmodel

import androidx.lifecycle.viewModelScope

import com.torvatec.domain.feature.deliveryCity.interactor.DeliveryCityInteractor
import com.torvatec.mhand.core.viewmodel.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@OptIn(FlowPreview::class)
@HiltViewModel
class DeliveryCityViewModel @Inject constructor(
    private val interactor: DeliveryCityInteractor
) : BaseViewModel<DeliveryCityContract.Event, DeliveryCityContract.State, Nothing>() {
    private val searchQuery: MutableStateFlow<String> = MutableStateFlow("")
    val query: StateFlow<String> = searchQuery.asStateFlow()

    private val _cities = MutableStateFlow<List<String>>(emptyList())
    val cities: StateFlow<List<String>> = _cities.asStateFlow()


    init {
        watchQuery()
    }

    private fun watchQuery(){
        viewModelScope.launch {
            // A query passes on only after 450 ms with no newer one, so typing three letters
            // quickly gives one lookup. collectLatest cancels an unfinished lookup when a new
            // query arrives. The starting empty query is also looked up.
            searchQuery.debounce(450).collectLatest { query ->
                interactor.getDeliveryCities(query).fold({
                    _cities.emit(it)
                    setState(DeliveryCityContract.State.Loaded)
                }, {
                    // The earlier city list is kept here; only the state changes.
                    setState(DeliveryCityContract.State.NetworkError)
                })
            }
        }
    }

    override fun setInitialState(): DeliveryCityContract.State = DeliveryCityContract.State.Loading
    override fun handleEvent(event: DeliveryCityContract.Event) {
        when (event) {
            is DeliveryCityContract.Event.UpdateSearchQuery -> searchQuery.update { event.newQuery }
        }
    }
}
