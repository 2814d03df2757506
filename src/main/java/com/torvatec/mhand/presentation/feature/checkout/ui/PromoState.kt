package com.torvatec.mhand.presentation.feature.checkout.ui

/**
 * The result of the last promo code applied; typing a new code returns it to Default.
 */
sealed interface PromoState {
    data object Default : PromoState
    data object Success : PromoState
    data object Error : PromoState
    data object AlreadyUsed : PromoState
}
