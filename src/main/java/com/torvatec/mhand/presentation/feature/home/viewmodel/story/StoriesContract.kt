package com.torvatec.mhand.presentation.feature.home.viewmodel.story

import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object StoriesContract {

    /**
     * The stories themselves are held in the view model's storiesList, not in the state.
     */
    sealed interface State : ViewState {
        data object Loading : State
        data object Loaded : State
        data object NetworkFailure : State
    }

    sealed interface Event : ViewEvent {
        data object LoadStories : Event
    }
}
