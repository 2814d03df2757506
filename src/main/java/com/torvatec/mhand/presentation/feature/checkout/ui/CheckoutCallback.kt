/*
 * Collects the actions that the parts of the checkout screen call on the screen: going back,
 * refreshing, the promo code, addresses, pick-up city, delivery and points calculations, opening
 * products and placing the order. Every method returns nothing.
 */
package com.torvatec.mhand.presentation.feature.checkout.ui

import com.torvatec.domain.feature.address.model.Address
import com.torvatec.domain.feature.checkout.model.CheckoutResult
import com.torvatec.domain.feature.checkout.model.DeliveryOption

interface CheckoutCallback {
    fun onBack()
    fun refreshScreen()
    fun openPrivacyPolicy()
    fun applyPromoCode(promoCode: String)
    fun resetPromoState()
    fun saveAddress(address: Address)
    fun onCheckout(result: CheckoutResult)
    fun updateAddressesList()
    fun onChangePickupCity(city: String)
    fun calculateDeliveryCost(address: String, deliveryOption: DeliveryOption)
    fun calculatePointsDiscount(pointsAmount: Int)
    fun openAddressMap(city: String)
    fun onClickProduct(id: Int)
}
