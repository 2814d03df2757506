/*
 * Declares a suspending search for delivery city names matching a query.
 */
package com.torvatec.domain.feature.deliveryCity.repository

interface DeliveryCityRepository {
  suspend fun getDeliveryCities(query: String): Result<List<String>>
}
