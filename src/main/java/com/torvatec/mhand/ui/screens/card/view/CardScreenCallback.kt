/*
 * Card screen actions with empty default bodies, so an implementer overrides only the ones it
 * needs.
 */
package com.torvatec.mhand.ui.screens.card.view

internal interface CardScreenCallback {
    fun chooseFilter(itemIndex: Int) {}
    fun notifyLoyalityArrives() {}
    fun navigateToProfile() {}
    fun reloadPage() {}
    fun onClickIncreaseCashback() {}
}
