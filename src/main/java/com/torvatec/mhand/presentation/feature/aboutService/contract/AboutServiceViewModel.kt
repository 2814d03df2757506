/*
 * Loads the about-service text when a LoadData event arrives. The screen starts in Loading, and
 * the interactor call runs in viewModelScope on dispatcher. On success the text is published
 * through aboutText and the state becomes Loaded; on failure the state becomes NetworkError.
 */
package com.torvatec.mhand.presentation.feature.aboutService.contract

import androidx.lifecycle.viewModelScope
import com.torvatec.domain.feature.aboutService.interactor.AboutServiceInteractor
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.presentation.feature.aboutService.contract.AboutServiceContract.Event
import com.torvatec.mhand.presentation.feature.aboutService.contract.AboutServiceContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AboutServiceViewModel @Inject constructor(
    private val aboutServiceInteractor: AboutServiceInteractor,
) : BaseViewModel<Event, State, Nothing>() {

    /**
     * Starts empty, so collectors see an empty string until a load succeeds. A failed load leaves
     * the previous value in place.
     */
    private val _aboutText = MutableStateFlow("")
    val aboutText: StateFlow<String> = _aboutText.asStateFlow()

    override fun setInitialState(): State {
        return State.Loading
    }

    override fun handleEvent(event: Event) {
        when (event) {
            Event.LoadData -> {
                loadAboutText()
            }
        }
    }

    private fun loadAboutText() {
        viewModelScope.launch(dispatcher) {
            aboutServiceInteractor.getAboutText()
                .onSuccess {
                    // The text is emitted before the state changes, so a view reacting to Loaded
                    // already finds the new text in aboutText.
                    _aboutText.emit(it)
                    updateState { State.Loaded }
                }
                .onFailure {
                    updateState { State.NetworkError }
                }
        }
    }

}
