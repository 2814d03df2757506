package com.torvatec.widget.viewmodel

/**
 * What the widget shows; the layouts draw Success, NotAuthorized and LoyalityNotAvailable, and
 * leave the widget blank for the rest.
 */
sealed interface WidgetState {
    data object Loading : WidgetState
    data object Success : WidgetState
    data object NotAuthorized : WidgetState
    data object LoyalityNotAvailable : WidgetState
    data object Error : WidgetState
}
