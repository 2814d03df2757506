package com.torvatec.mhand.presentation.feature.card.viewmodel

import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

/**
 * Events are UI inputs, State is the single mode the screen shows, and Effect carries navigation
 * out of the screen.
 */
object CardContract {

    sealed class Event : ViewEvent {
        /**
         * force skips the cached card and history; offlineMode shows the stored card without
         * history.
         */
        data class LoadData(val force: Boolean, val offlineMode: Boolean) : Event()
        /**
         * filterIndex is a CardFilterType ordinal.
         */
        data class ChangeFilter(val filterIndex: Int) : Event()
        object FinishOnboarding : Event()
        object IncreaseCashback : Event()
    }

    /**
     * States carry no data, so each is a singleton object compared by identity.
     */
    sealed class State : ViewState {
        object Loading : State()
        object NetworkError : State()
        object UserIsNotAuthorized : State()
        /**
         * Отображен онбординг
         */
        object OnboardingActive : State()
        object LoyalityNotAvailable : State()
        object Loaded : State()
    }

    sealed class Effect : ViewEffect {
        object NavigateToProfile : Effect()
    }
}
