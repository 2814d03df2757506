/*
 * Returns cities grouped under string keys, reading a cached JSON copy first and only falling back
 * to the network, whose mapped result is then serialised and written back to the cache.
 */
package com.torvatec.data.feature.header

import com.torvatec.data.feature.header.datasource.HeaderNetworkClient
import com.torvatec.data.feature.header.dto.mapper.toCitiesMap
import com.torvatec.data.storage.cache.CacheStore
import com.torvatec.data.utils.awaitResult
import com.torvatec.domain.feature.header.repository.HeaderRepository
import com.torvatec.domain.feature.home.model.City
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class HeaderRepositoryImpl(
    private val networkClient: HeaderNetworkClient,
    private val cacheStore: CacheStore
) : HeaderRepository {

    override suspend fun getCitiesList(): Result<Map<String, List<City>>> {
        // The key is fixed, so one stored entry serves every call.
        val key = "https://mhand.ru/api/cities"
        val cachedJson = cacheStore.get(key)
        // An entry that decodes to null falls through to a network fetch.
        val cached = if (cachedJson != null) Json.decodeFromString<Map<String, List<City>>?>(cachedJson) else null
        if (cached != null) {
            return Result.success(cached)
        }

        // On failure nothing is cached, so the next call tries the network again.
        return networkClient
            .getCities()
            .awaitResult()
            .map { it.results.toCitiesMap() }
            .onSuccess { cacheStore.put(key, Json.encodeToString(it)) }
    }

}
