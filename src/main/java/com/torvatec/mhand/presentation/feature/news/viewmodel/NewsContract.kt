/*
 * Declares the news screen's contract: the loading, loaded and server-error states, a view-effect
 * base, and the events for loading, reloading and choosing a category.
 */
package com.torvatec.mhand.presentation.feature.news.viewmodel

import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object NewsContract {

    /**
     * States carry no data; Loaded does not hold the news itself.
     */
    sealed class State : ViewState {
        object Loading : State()
        object Loaded : State()
        object ServerError : State()

    }

    sealed class Effect : ViewEffect

    sealed class Event : ViewEvent {
        object LoadData : Event()

        object Reload : Event()
        /**
         * Categories are picked by position, and this type puts no bounds on index.
         */
        data class SelectCategory(val index: Int) : Event()
    }
}
