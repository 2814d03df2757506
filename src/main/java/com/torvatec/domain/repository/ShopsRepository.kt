/*
 * Fetches the shops of one city; entries in the list may be null.
 */
package com.torvatec.domain.repository

import com.torvatec.domain.model.shops.Shop

interface ShopsRepository {

    suspend fun getShops(city: String): Result<List<Shop?>>
}
