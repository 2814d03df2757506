/*
 * Forwards the shop lookup for a city unchanged to the repository.
 */
package com.torvatec.domain.interactor

import com.torvatec.domain.repository.ShopsRepository

class ShopsInteractor(private val shopsRepository: ShopsRepository) {

    suspend fun getShops(city: String) = shopsRepository.getShops(city)
}
