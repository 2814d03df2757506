/*
 * Fixes the messages between CartScreen and CartViewModel: the screen-level states the screen
 * switches on, the user actions it sends and the one-off effects it answers with a toast or
 * navigation.
 */
package com.torvatec.mhand.presentation.feature.cart.viewmodel

import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object CartContract {

    /**
     * The products, the choice and its totals are held in the view model's uiState.
     */
    sealed interface State : ViewState {
        data object Loading : State
        data object OnboardingActive : State
        data object Loaded : State
        data object CartIsEmpty : State
        data object ServerError : State
    }

    sealed interface Event : ViewEvent {
        data object LoadCart : Event
        data object FinishOnboarding : Event
        /**
         * Ignored for a product that is not in stock.
         */
        data class ToggleSelected(val productId: Int) : Event
        data object ToggleSelectAll : Event
        data class RemoveProduct(val productId: Int) : Event
        data object RemoveSelected : Event
        data class ToggleFavourite(val productId: Int) : Event
        data object MakeOrder : Event
    }

    sealed interface Effect : ViewEffect {
        data class ShowToast(val message: String) : Effect
        /**
         * orderId is the id createOrder returned, passed on to the checkout route.
         */
        data class OpenCheckout(val orderId: String) : Effect
        data object OpenAuth : Effect
    }
}
