/*
 * Passes shop lookups straight through to the repository, leaving the city filter and the Result
 * unchanged.
 */
package com.torvatec.domain.feature.shops.interactor

import com.torvatec.domain.feature.shops.model.Shop
import com.torvatec.domain.feature.shops.repository.ShopsRepository

class ShopsInteractor(
    private val shopsRepository: ShopsRepository
) {
    /**
     * A null city is forwarded as is.
     */
    suspend fun getShops(city: String?): Result<List<Shop>> {
        return shopsRepository.getShops(city)
    }


}
