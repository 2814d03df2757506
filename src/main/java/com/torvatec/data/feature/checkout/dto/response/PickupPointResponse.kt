/*
 * A pickup point; its coordinates become a MapPoint when mapped.
 */
package com.torvatec.data.feature.checkout.dto.response

data class PickupPointResponse(
    val code: String,
    val address: String,
    val latitude: Double,
    val longitude: Double
)
