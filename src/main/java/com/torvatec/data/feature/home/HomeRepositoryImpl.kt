/*
 * Home-screen repository that serves stories and brands cache-first. Each list is looked up in the
 * cache store under its endpoint URL and decoded from JSON when present. Otherwise it is fetched
 * through the network client, mapped to domain models and written back on success. Survey
 * submission and city-name transliteration go straight to the network and return their outcome as
 * a Result.
 */
package com.torvatec.data.feature.home

import com.torvatec.data.feature.home.datasource.HomeNetworkClient
import com.torvatec.data.feature.home.dto.mapper.toBrand
import com.torvatec.data.feature.home.dto.mapper.toStoriesList
import com.torvatec.data.feature.home.dto.request.UserSurveyRequest
import com.torvatec.data.storage.cache.CacheStore
import com.torvatec.data.utils.awaitResult
import com.torvatec.domain.feature.home.model.Brand
import com.torvatec.domain.feature.home.model.Story
import com.torvatec.domain.feature.home.repository.HomeRepository
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class HomeRepositoryImpl(
    private val networkClient: HomeNetworkClient,
    private val cacheStore: CacheStore
) : HomeRepository {

    @OptIn(InternalSerializationApi::class)
    override suspend fun getStories(): Result<List<Story>> {
        val url = "https://shop.example/api/stories/"
        val json = cacheStore.get(url)
        // A stored JSON null decodes to null through the nullable serializer and counts as a cache
        // miss, while malformed JSON makes decodeFromString throw out of this method.
        val cache: List<Story>? = if (json != null) {
            Json.decodeFromString(
                ListSerializer(Story.serializer()).nullable,
                json
            )
        } else {
            null
        }
        // A cached empty list is non-null, so it is returned and never refetched.
        if (cache != null) {
            return Result.success(cache)
        }
        val result = networkClient.getStories().awaitResult()
            .map { response -> response.results.toStoriesList() }
        // Only successes are cached, so after a failure the next call tries the network again.
        if (result.isSuccess) {
            cacheStore.put(url, Json.encodeToString(result.getOrThrow()))
        }
        return result
    }

    @OptIn(InternalSerializationApi::class)
    override suspend fun getBrands(): Result<List<Brand>> {
        val brandsUrl = "https://shop.example/api/brands/"
        val brandsJson = cacheStore.get(brandsUrl)
        val brandsCache: List<Brand>? = if (brandsJson != null) {
            Json.decodeFromString(
                ListSerializer(Brand.serializer()).nullable,
                brandsJson
            )
        } else {
            null
        }
        // Same cache-first path as getStories, keyed by the brands URL.
        if (brandsCache != null) {
            return Result.success(brandsCache)
        }
        val result = networkClient.getBrands().awaitResult()
            .map { response -> response.results.toBrand() }
        if (result.isSuccess) {
            cacheStore.put(brandsUrl, Json.encodeToString(result.getOrThrow()))
        }
        return result
    }

    override suspend fun submitUserSurvey(itemIndex: Int): Result<Unit> {
        // getOrThrow rethrows a failed result's exception, and runCatching catches it again, so
        // failures come back as a Result.
        return runCatching {
            networkClient.submitSurvey(UserSurveyRequest(itemIndex)).awaitResult().getOrThrow()
        }
    }

    override suspend fun transliterateCityName(city: String?): Result<String> {
        return networkClient.transliterateCity(city)
            .awaitResult()
            .mapCatching { it.city ?: "Москва" }
    }
}
