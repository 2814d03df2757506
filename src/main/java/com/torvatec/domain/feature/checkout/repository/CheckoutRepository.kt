/*
 * Declares the suspendable data operations for checkout, each returning a Result so callers handle
 * failure as a value. Every call except getCdekPoints is keyed by the same id; getCdekPoints looks
 * up pickup points by city alone.
 */
package com.torvatec.domain.feature.checkout.repository

import com.torvatec.domain.feature.checkout.model.CheckoutInfo
import com.torvatec.domain.feature.checkout.model.CheckoutResult
import com.torvatec.domain.feature.checkout.model.DeliveryOption
import com.torvatec.domain.feature.checkout.model.DeliveryPrice
import com.torvatec.domain.feature.checkout.model.PickupPoint
import com.torvatec.domain.feature.checkout.model.PriceDetails

interface CheckoutRepository {

    suspend fun getCheckoutInfo(id: String): Result<CheckoutInfo>

    suspend fun checkout(id: String, checkoutResult: CheckoutResult): Result<String>

    suspend fun getDeliveryCost(
        id: String,
        city: String,
        option: DeliveryOption
    ): Result<DeliveryPrice>

    suspend fun getCdekPoints(city: String): Result<List<PickupPoint>>

    /**
     * Takes a delivery cost as a plain Double, points to withdraw and a promo code, and returns
     * the combined price details.
     */
    suspend fun getPointsDiscount(
        id: String,
        deliveryCost: Double,
        pointsToWithdraw: Int,
        promoCode: String
    ): Result<PriceDetails>
}
