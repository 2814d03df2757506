/*
 * Defines the events, state and effect that IntroductionViewModel and its screen exchange. Both
 * events lead to the same OpenMainScreen effect.
 */
package com.torvatec.mhand.presentation.feature.onboarding.viewmodel

import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object IntroductionContract {

    sealed interface Event : ViewEvent {
        data object Proceed : Event
        data object DeclineOnboarding : Event
    }

    sealed interface State : ViewState {
        /**
         * The only state. It has no data, so the state never changes from Idle.
         */
        data object Idle : State
    }

    sealed interface Effect : ViewEffect {
        data object OpenMainScreen : Effect
    }
}
