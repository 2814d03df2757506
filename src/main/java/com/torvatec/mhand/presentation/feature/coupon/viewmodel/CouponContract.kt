package com.torvatec.mhand.presentation.feature.coupon.viewmodel

import com.torvatec.domain.feature.coupon.model.CouponForm
import com.torvatec.mhand.core.viewmodel.ViewEffect
import com.torvatec.mhand.core.viewmodel.ViewEvent
import com.torvatec.mhand.core.viewmodel.ViewState

object CouponContract {

    /**
     * Idle is the only state; the outcome of a sent form comes as an effect.
     */
    sealed interface State : ViewState {
        data object Idle : State
    }

    sealed interface Event : ViewEvent {
        data class SendForm(val form: CouponForm) : Event
    }

    sealed interface Effect : ViewEffect {
        /**
         * The code was sent by SMS to this phone.
         */
        data class OpenConfirmationScreen(val phone: String) : Effect
        data class ShowToast(val message: String) : Effect
    }
}
