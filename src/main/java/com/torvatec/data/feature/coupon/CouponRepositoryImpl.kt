/*
 * Implements the coupon repository over an API client, turning each awaited response into a
 * Result; only the reward amount goes through a JSON string cache first.
 */
package com.torvatec.data.feature.coupon

import com.torvatec.data.feature.coupon.datasource.CouponApiClient
import com.torvatec.data.feature.coupon.dto.toCouponRequestDto
import com.torvatec.data.feature.profile.dto.request.ConfirmPhoneRequest
import com.torvatec.data.storage.cache.CacheStore
import com.torvatec.data.utils.awaitResult
import com.torvatec.domain.feature.coupon.model.CouponForm
import com.torvatec.domain.feature.coupon.repository.CouponRepository
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class CouponRepositoryImpl(
    private val apiSource: CouponApiClient,
    private val cacheStore: CacheStore,
) : CouponRepository {
    override suspend fun isCouponAvailableForUser(): Result<Boolean> {
        // mapCatching turns an exception while reading status into a failure.
        return apiSource.getIsCouponAvailable().awaitResult().mapCatching { it.status }
    }

    override suspend fun getCouponAmount(): Int {
        val cacheKey = "https://shop.example/api/promocode-reward/"

        // A cached JSON value returns early; a missing entry or a cached null falls through to the
        // network.
        cacheStore.get(cacheKey)
            ?.let { cached -> Json.decodeFromString<Int?>(cached) }
            ?.let { return it }

        // -1 means no reward: given when no result has type promocode, which is cached, or when
        // the request fails, which is not.
        return apiSource.getCouponRewardAmount().awaitResult()
            .map { amount -> amount.results.firstOrNull { it.type == "promocode" }?.reward ?: -1 }
            .onSuccess { amount ->
                val updatedCacheValue = Json.encodeToString<Int>(amount)
                cacheStore.put(cacheKey, updatedCacheValue)
            }
            .getOrDefault(-1)
    }

    override suspend fun sendForm(form: CouponForm): Result<Unit> {
        return apiSource.requestCouponCode(form.toCouponRequestDto()).awaitResult()
    }

    override suspend fun confirmCode(
        phone: String,
        code: String,
    ): Result<Unit> {
        // A non-numeric code makes toInt throw before any request, outside the returned Result.
        return apiSource.confirmCouponCode(
            ConfirmPhoneRequest(code.toInt(), phone)
        ).awaitResult()
    }
}
