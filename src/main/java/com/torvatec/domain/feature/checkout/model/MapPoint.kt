/*
 * A position on the map, given by latitude and longitude.
 */
package com.torvatec.domain.feature.checkout.model

data class MapPoint(
    val latitude: Double,
    val longitude: Double
)
