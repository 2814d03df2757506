/*
 * Loads a city's shops over the network, maps the response items to domain shops and stores each
 * successful list as JSON in a cache under a per-city key.
 */
package com.torvatec.data.feature.shops

import com.torvatec.data.feature.shops.datasource.ShopsNetworkClient
import com.torvatec.data.feature.shops.dto.mapper.toShopList
import com.torvatec.data.storage.cache.CacheStore
import com.torvatec.data.utils.awaitResult
import com.torvatec.domain.feature.shops.model.Shop
import com.torvatec.domain.feature.shops.repository.ShopsRepository
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class ShopsRepositoryImpl(
    private val networkClient: ShopsNetworkClient,
    private val cacheStore: CacheStore,
) : ShopsRepository {

    override suspend fun getShops(city: String?): Result<List<Shop>> {
        // The key embeds the city as text, so "Paris" gives shops_Paris and a null city gives
        // shops_null.
        val cacheKey = "shops_$city"
        // The cached list is decoded but not used; the network result is always returned.
        cacheStore.get(cacheKey)?.let { Json.decodeFromString(ListSerializer(Shop.serializer()).nullable, it) }
        val response = networkClient.getShopsList(city).awaitResult()
        // Result.map converts only a success; a failed call passes through unchanged and skips the
        // cache write below.
        return response.map { it.results.toShopList() }
            .also { result ->
                result.onSuccess {
                    cacheStore.put(
                        cacheKey,
                        Json.encodeToString(ListSerializer(Shop.serializer()), it)
                    )
                }
            }
    }
}
