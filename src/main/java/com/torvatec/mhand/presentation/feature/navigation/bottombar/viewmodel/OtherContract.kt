package com.torvatec.mhand.presentation.feature.navigation.bottombar.viewmodel

import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object OtherContract {

    /**
     * OnboardingActive shows the Other tab's coach-mark over the sheet until it is finished once.
     */
    sealed interface State : ViewState {
        data object Loading : State
        data object OnboardingActive : State
        data object Loaded : State
    }

    sealed interface Event : ViewEvent {
        data object LoadData : Event
        data object FinishOnboarding : Event
        data class SetDarkTheme(val isDark: Boolean) : Event
    }
}
