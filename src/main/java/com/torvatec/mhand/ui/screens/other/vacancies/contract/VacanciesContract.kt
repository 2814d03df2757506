/*
 * Defines the vacancies screen's contract: three load states, the four user events the view model
 * handles, and an effect type that has no cases yet.
 */
package com.torvatec.mhand.ui.screens.other.vacancies.contract

import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object VacanciesContract {

    sealed class State : ViewState {
        object Loading : State()
        object Loaded : State()
        object NetworkError : State()
    }

    sealed class Event : ViewEvent {
        object LoadData : Event()
        object Reload : Event()
        /**
         * index is a position in vacancyCategoriesList, and the view model uses it to pick the
         * category filter.
         */
        data class ChooseCategory(val index: Int) : Event()
        data class Search(val query: String) : Event()
    }

    sealed class Effect : ViewEffect
}
