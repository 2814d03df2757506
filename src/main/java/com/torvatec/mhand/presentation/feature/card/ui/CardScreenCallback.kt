/*
 * Card screen actions; each defaults to a no-op, so overriding is optional.
 */
package com.torvatec.mhand.presentation.feature.card.ui

interface CardScreenCallback {
    fun refresh() {}
    fun openProfileScreen() {}
    fun chooseFilter(filterIndex: Int) {}
    fun notifyLoyalitySystem() {}
}
