/*
 * Defines the shops screen contract. It declares the screen states (loading, loaded, network error
 * and active onboarding), a one-off effect that shows an error toast with a message, and the
 * events that ask to load, refresh or finish onboarding.
 */
package com.torvatec.mhand.ui.screens.shops.contract

import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object ShopsContract {

    sealed class State : ViewState {
        object Loading : State()
        object Loaded : State()
        object NetworkError : State()
        object OnboardingActive : State()
    }

    sealed class Effect : ViewEffect {
        data class ShowErrorToast(val message: String): Effect()
    }

    sealed class Event : ViewEvent {
        object LoadData: Event()
        object Refresh: Event()
        object OnboardingFinished: Event()
    }

}
