/*
 * Loads the list for the story viewer. LoadStories sets Loading and asks HomeInteractor for the
 * stories. It then publishes them in storiesList and moves to Loaded, or moves to NetworkFailure
 * on any failure. No effects are sent, so the effect type is Nothing.
 */
package com.torvatec.mhand.presentation.feature.home.viewmodel.story

import androidx.lifecycle.viewModelScope
import com.torvatec.domain.feature.home.interactor.HomeInteractor
import com.torvatec.domain.feature.home.model.Story
import com.torvatec.mhand.core.viewmodel.BaseViewModel
import com.torvatec.mhand.presentation.feature.home.viewmodel.story.StoriesContract.Event
import com.torvatec.mhand.presentation.feature.home.viewmodel.story.StoriesContract.State
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class StoriesViewModel @Inject constructor(
    private val homeInteractor: HomeInteractor,
) : BaseViewModel<Event, State, Nothing>() {

    /**
     * A failed reload does not clear this, so it keeps the last loaded list.
     */
    private val _storiesList = MutableStateFlow<List<Story>>(emptyList())
    val storiesList: StateFlow<List<Story>> = _storiesList.asStateFlow()

    override fun setInitialState(): State = State.Loading

    override fun handleEvent(event: Event) {
        when (event) {
            Event.LoadStories -> loadStories()
        }
    }

    private fun loadStories() {
        viewModelScope.launch(dispatcher) {
            // Every reload, not only the first, goes back through Loading before the result
            // arrives.
            setState(State.Loading)
            homeInteractor.getStories()
                .onSuccess {
                    // The list is set before Loaded, so the screen never indexes an empty list.
                    _storiesList.emit(it)
                    setState(State.Loaded)
                }
                .onFailure { setState(State.NetworkFailure) }
        }
    }
}
