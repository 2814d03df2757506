package com.torvatec.mhand.presentation.feature.home.viewmodel

import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object HomeContract {

    /**
     * NoInternetConnection is a failed connection, NetworkError a server answer that failed. The
     * loaded content is held in the view model's uiState.
     */
    sealed interface State : ViewState {
        data object Loading : State
        data object OnboardingActive : State
        data object Loaded : State
        data object NetworkError : State
        data object NoInternetConnection : State
    }

    sealed interface Event : ViewEvent {
        data object LoadData : Event
        data object FinishOnboarding : Event
        data object HideCouponBanner : Event
        data class AddToCart(val productId: Int) : Event
        data class ToggleFavourite(val productId: Int) : Event
    }

    sealed interface Effect : ViewEffect {
        data class ShowToast(val message: String) : Effect
    }
}
