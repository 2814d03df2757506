package com.torvatec.domain.feature.checkout.model

/**
 * PickupPoint() is the empty selection used while a city has no points.
 */
data class PickupPoint(
    val code: String = "",
    val address: String = "",
    val point: MapPoint = MapPoint(0.0, 0.0)
)
