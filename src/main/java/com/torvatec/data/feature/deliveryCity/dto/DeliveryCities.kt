/*
 * Top-level JSON body of a city search; the payload sits under response.
 */
package com.torvatec.data.feature.deliveryCity.dto

data class DeliveryCities(
    val response: DeliveryCitiesResponse
)
