package com.torvatec.mhand.presentation.feature.splash.viewmodel

import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object SplashContract {

    /**
     * Initial shows the logo while the route is chosen; TechnicalWorks ends there, since the app
     * is unavailable.
     */
    sealed interface State : ViewState {
        data object Initial : State
        data object TechnicalWorks : State
        data object FillFields : State
    }

    sealed interface Event : ViewEvent {
        data object DetermineNavRoute : Event
    }

    sealed interface Effect : ViewEffect {
        data object NavigateToMain : Effect
        data object NavigateToOnboarding : Effect
        data object FillFields : Effect
    }
}
