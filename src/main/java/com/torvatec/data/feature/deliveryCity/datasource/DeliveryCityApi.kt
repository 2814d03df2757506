/*
 * Declares a Retrofit call that searches cities by query text, giving every other request
 * parameter a default so callers pass only searchQuery.
 */
package com.torvatec.data.feature.deliveryCity.datasource

import com.torvatec.data.feature.deliveryCity.dto.DeliveryCities
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

private const val VK_API_TOKEN = "YOUR_VK_API_TOKEN"

interface DeliveryCityApi {

    /**
     * An absolute URL here makes Retrofit ignore the base URL of the injected instance.
     */
    @GET("https://api.vk.ru/method/database.getCities/")
    fun getAllCitiesList(
        @Query("access_token") token: String = VK_API_TOKEN,
        @Query("v") version: String = "5.199",
        @Query("lang") language: String = "ru",
        @Query("country_id") countryId: Int = 1,
        @Query("count") itemsPerPage: Int = 1000,
        @Query("need_all") requireAll: Int = 0,
        @Query("q") searchQuery: String
    ): Call<DeliveryCities>
}
