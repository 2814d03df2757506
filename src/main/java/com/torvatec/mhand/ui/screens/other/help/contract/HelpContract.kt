/*
 * Defines sealed state, event and effect types, three states, four events and an empty effect
 * base, built on the shared view-model marker interfaces.
 */
package com.torvatec.mhand.ui.screens.other.help.contract

import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object HelpContract {
    sealed class State : ViewState {
        object Loading : State()
        object Loaded : State()
        object NetworkError : State()
    }

    sealed class Event : ViewEvent {
        object LoadData : Event()
        object Reload : Event()
        /**
         * Carries the query text as given; nothing here trims or validates it.
         */
        data class Search(val query: String) : Event()
        /**
         * Identifies a category by index alone, with no range check here.
         */
        data class PickQuestionsCategory(val categoryIndex: Int) : Event()
    }

    sealed class Effect : ViewEffect
}
