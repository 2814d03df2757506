/*
 * Declares the messages exchanged by the checkout screen and its view model: three screen states,
 * the events the screen sends and the one-off effects it handles. The events that price or place
 * the order carry the order id with them.
 */
package com.torvatec.mhand.presentation.feature.checkout.viewmodel

import com.torvatec.domain.feature.address.model.Address
import com.torvatec.domain.feature.checkout.model.CheckoutResult
import com.torvatec.domain.feature.checkout.model.DeliveryOption
import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object CheckoutContract {

    /**
     * The order and its price are held in the view model's uiState, the promo code's result in
     * promoState.
     */
    sealed interface State : ViewState {
        data object Loading : State
        data object Loaded : State
        data object ServerError : State
    }

    sealed interface Event : ViewEvent {
        data class LoadCheckoutInfo(val orderId: String) : Event
        data class Refresh(val orderId: String) : Event
        data object UpdateAddressesList : Event
        data class SaveAddress(val address: Address) : Event
        data class LoadPickupPoints(val city: String) : Event
        data class CalculateDeliveryCost(
            val orderId: String,
            val city: String,
            val deliveryOption: DeliveryOption,
        ) : Event

        data class CalculatePointsDiscount(val orderId: String, val pointsAmount: Int) : Event
        data class Checkout(val orderId: String, val result: CheckoutResult) : Event
        /**
         * Sent once the payment page opened by OpenPayment returns its result.
         */
        data class HandlePaymentResult(val isPaid: Boolean) : Event
    }

    sealed interface Effect : ViewEffect {
        /**
         * CheckoutEffectCollector opens this URL with an ACTION_VIEW intent through the screen's
         * launcher.
         */
        data class OpenPayment(val paymentUrl: String) : Effect
        data object OpenProfile : Effect
        data class ShowToast(val message: String) : Effect
    }
}
