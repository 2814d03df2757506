/*
 * Delivery price as any Number; the repository converts it to Double.
 */
package com.torvatec.data.feature.checkout.dto.response

data class DeliveryPriceResponse(
    val price: Number
)
