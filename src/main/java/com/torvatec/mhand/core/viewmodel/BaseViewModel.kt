/*
 * Keeps a screen's state, events and one-time effects; setEvent emits into a shared flow whose
 * collector, started in init, calls handleEvent, and subclasses answer there with setState or
 * updateState, read by views from state, and with setEffect, read from effect.
 */
package com.torvatec.mhand.core.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel<Event : ViewEvent, UiState : ViewState, Effect : ViewEffect>(
    protected val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    /**
     * Computed once, during base construction when _viewState is built, so a subclass's
     * setInitialState must not read that subclass's own properties, which are still uninitialized
     * then.
     */
    private val initialState: UiState by lazy { setInitialState() }

    private val _viewState = MutableStateFlow(initialState)
    val state = _viewState.asStateFlow()

    protected val currentState: UiState
        get() = state.value

    /**
     * With no replay or buffer, emit suspends until the collector takes the event. The collector
     * subscribes while the view model is built, so no event is emitted before it.
     */
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    val event = _event.asSharedFlow()

    /**
     * Rendezvous channel: send suspends until the view receives, and each effect reaches only one
     * collector.
     */
    private val _effect: Channel<Effect> = Channel()
    val effect = _effect.receiveAsFlow()

    init {
        subscribeToEvents()
    }

    private fun subscribeToEvents() {
        // After the first suspension, handleEvent runs on dispatcher, Dispatchers.IO by default,
        // not on the main thread.
        viewModelScope.launch(dispatcher, CoroutineStart.UNDISPATCHED) {
            event.collect {
                handleEvent(it)
            }
        }
    }

    fun setEvent(event: Event) {
        viewModelScope.launch(dispatcher) { _event.emit(event) }
    }

    fun setState(newState: UiState) {
        _viewState.value = newState
    }

    protected fun updateState(reducer: (UiState) -> UiState) {
        // StateFlow drops a reducer result equal to the current state, so collectors see no update
        // for it.
        _viewState.value = reducer.invoke(state.value)
    }

    protected fun setEffect(builder: () -> Effect) {
        val effectValue = builder.invoke()
        viewModelScope.launch(dispatcher) { _effect.send(effectValue) }
    }

    abstract fun setInitialState(): UiState

    abstract fun handleEvent(event: Event)
}
