/*
 * Passes a city search query straight to the repository and returns its Result, adding no
 * filtering or caching of its own.
 */
package com.torvatec.domain.feature.deliveryCity.interactor

import com.torvatec.domain.feature.deliveryCity.repository.DeliveryCityRepository

class DeliveryCityInteractor(private val repository: DeliveryCityRepository) {

    suspend fun getDeliveryCities(query: String): Result<List<String>> {
        return repository.getDeliveryCities(query)
    }
}
