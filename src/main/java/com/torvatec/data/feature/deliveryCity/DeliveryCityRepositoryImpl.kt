/*
 * Returns city titles for a search query, reading a JSON list cached under a per-query key first
 * and otherwise fetching from the API and caching the result.
 */
package com.torvatec.data.feature.deliveryCity

import com.torvatec.data.feature.deliveryCity.datasource.DeliveryCityApi
import com.torvatec.data.storage.cache.CacheStore
import com.torvatec.data.utils.awaitResult
import com.torvatec.domain.feature.deliveryCity.repository.DeliveryCityRepository
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class DeliveryCityRepositoryImpl(
    private val api: DeliveryCityApi,
    private val cacheStore: CacheStore
) : DeliveryCityRepository {

    override suspend fun getDeliveryCities(query: String): Result<List<String>> {
        // Each query has its own entry, e.g. "kaz" maps to "delivery_cities_kaz".
        val cacheKey = "delivery_cities_${query}"
        val cachedJson = cacheStore.get(cacheKey)
        val cachedList = cachedJson?.let {
            // Because the list is decoded as nullable, a cached JSON null falls through to the API
            // call.
            Json.decodeFromString<List<String>?>(it)
        }
        if (cachedList != null) {
            return Result.success(cachedList)
        }

        val response = api.getAllCitiesList(searchQuery = query).awaitResult()
        return response.map { dto ->
            dto.response.items.map { it.title }
        }.also { mapped ->
            if (mapped.isSuccess) {
                cacheStore.put(cacheKey, Json.encodeToString(mapped.getOrThrow()))
            }
        }
    }
}
