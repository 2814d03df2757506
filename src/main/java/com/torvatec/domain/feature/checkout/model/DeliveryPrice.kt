/*
 * Wraps one delivery cost, held as a Double.
 */
package com.torvatec.domain.feature.checkout.model

data class DeliveryPrice(
    val cost: Double
)
