/*
 * Wraps a CheckoutRepository and forwards each checkout call to it with the same arguments,
 * returning the repository's Result unchanged.
 */
package com.torvatec.domain.feature.checkout.interactor

import com.torvatec.domain.feature.checkout.model.CheckoutInfo
import com.torvatec.domain.feature.checkout.model.CheckoutResult
import com.torvatec.domain.feature.checkout.model.DeliveryOption
import com.torvatec.domain.feature.checkout.model.DeliveryPrice
import com.torvatec.domain.feature.checkout.model.PickupPoint
import com.torvatec.domain.feature.checkout.model.PriceDetails
import com.torvatec.domain.feature.checkout.repository.CheckoutRepository

class CheckoutInteractor(private val repository: CheckoutRepository) {
    suspend fun getCheckoutInfo(id: String): Result<CheckoutInfo> =
        repository.getCheckoutInfo(id)

    suspend fun getDeliveryCost(id: String, city: String, option: DeliveryOption): Result<DeliveryPrice> =
        repository.getDeliveryCost(id, city, option)

    /**
     * Needs the delivery cost, points amount and promo code together, so it is typically called
     * after a delivery cost is known.
     */
    suspend fun getPointsDiscountAmount(
        orderId: String,
        deliveryCost: Double,
        pointsAmount: Int,
        promoCode: String,
    ): Result<PriceDetails> =
        repository.getPointsDiscount(orderId, deliveryCost, pointsAmount, promoCode)

    /**
     * Sends the collected CheckoutResult for the given id and yields a String on success.
     */
    suspend fun checkout(id: String, checkoutResult: CheckoutResult): Result<String> =
        repository.checkout(id, checkoutResult)

    /**
     * Looks up pickup points by city alone, without an order id.
     */
    suspend fun getCdekPickupPoints(city: String): Result<List<PickupPoint>> =
        repository.getCdekPoints(city)
}
