package com.torvatec.domain.feature.shops.repository

import com.torvatec.domain.feature.shops.model.Shop

interface ShopsRepository {

    /**
     * Returns the shops for the given city (every shop for null), wrapped in a Result.
     */
    suspend fun getShops(city: String?): Result<List<Shop>>
}
