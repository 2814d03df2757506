/*
 * Pairs the count the server reports with the listed city items.
 */
package com.torvatec.data.feature.deliveryCity.dto

data class DeliveryCitiesResponse(
    val count: Int,
    val items: List<DeliveryCityItem>
)
