/*
 * Actions a caller can override; each does nothing by default.
 */
package com.torvatec.mhand.presentation.feature.shops.ui

internal interface ShopsCallback {

    fun refresh() {}

    fun dialToShop(phone: String) {}

}
