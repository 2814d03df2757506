/*
 * Fetches storefront content and sends coupon, survey and city-name requests, wrapping each
 * outcome in a Result. Reads enqueue the call, receive its body and map it to domain types, and a
 * null at either step becomes a failure with InvalidResponseException. Only survey submission uses
 * the authorized client, and coupon activation reports its outcome as a Boolean inside an
 * always-successful Result.
 */
package com.torvatec.data.repository

import com.torvatec.data.network.client.AuthorizedApiClient
import com.torvatec.data.network.client.UnauthorizedApiClient
import com.torvatec.data.network.dto.main.CouponRequest
import com.torvatec.data.network.dto.main.UserSurveyRequest
import com.torvatec.data.network.dto.main.map
import com.torvatec.data.utils.InvalidResponseException
import com.torvatec.data.utils.enqueueCall
import com.torvatec.domain.model.main.Coupon
import com.torvatec.domain.model.main.Story
import com.torvatec.domain.model.main.enumeration.ClothesAudience
import com.torvatec.domain.repository.MainRepository
import java.net.HttpURLConnection

class MainRepositoryImpl(
    private val megaHandApiClient: UnauthorizedApiClient,
    private val authorizedApiClient: AuthorizedApiClient
) : MainRepository {

    override suspend fun getStories(): Result<List<Story>> =
        megaHandApiClient.getStories().enqueueCall().receive()?.map()?.let { Result.success(it) }
            ?: Result.failure(InvalidResponseException)

    override suspend fun getCollections(): Result<Map<ClothesAudience, List<String>>> =
        megaHandApiClient.getCollections().enqueueCall().receive()?.map()?.let { Result.success(it) }
            ?: Result.failure(InvalidResponseException)

    override suspend fun getBrands(): Result<List<String>> =
        megaHandApiClient.getBrands().enqueueCall().receive()?.map()?.let { Result.success(it) }
            ?: Result.failure(InvalidResponseException)

    /**
     * Any thrown exception is caught and turned into false, so callers only ever see
     * Result.success(true) or Result.success(false).
     */
    override suspend fun activateCoupon(coupon: Coupon): Result<Boolean> = Result.success(kotlin.runCatching {
        val response = megaHandApiClient.activateCoupon(
            CouponRequest(
                name = coupon.name,
                phone = coupon.phone,
                city = coupon.city ?: "Москва",
            )
        )
        // Only 200 and 201 count as activated, so a 204 or a 400, for example, yields false.
        response.code() == HttpURLConnection.HTTP_CREATED || response.code() == HttpURLConnection.HTTP_OK
    }.getOrDefault(false))

    override suspend fun getBanners(): Result<List<String>> = megaHandApiClient.getBanners()
        .enqueueCall()
        .receive()
        ?.map()
        ?.let { Result.success(it) }
        ?: Result.failure(InvalidResponseException)

    /**
     * Whatever submitSurvey returns is discarded: a returning call counts as success, and only a
     * thrown exception becomes a failure.
     */
    override suspend fun submitUserSurvey(itemIndex: Int): Result<Unit> = runCatching {
        authorizedApiClient.submitSurvey(UserSurveyRequest(itemIndex))
    }

    // A response without a city name falls back to the default city
    override suspend fun transliterateCityName(city: String): Result<String> =
        megaHandApiClient.transliterateCity(city).enqueueCall().receive()?.let { Result.success(it.city ?: "Москва") }
            ?: Result.failure(InvalidResponseException)

    /**
     * Works like transliterateCityName against the reverse endpoint, including the default-city
     * fallback.
     */
    override suspend fun reversTransliterate(city: String): Result<String> =
        megaHandApiClient.reversTransliterate(city).enqueueCall().receive()?.let { Result.success(it.city ?: "Москва") }
            ?: Result.failure(InvalidResponseException)

}
