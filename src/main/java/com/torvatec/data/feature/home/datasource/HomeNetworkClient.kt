/*
 * Declares Retrofit HTTP calls that fetch paged brand and story lists, look up a city by query,
 * and post a survey; each returns an unexecuted Call that the caller runs.
 */
package com.torvatec.data.feature.home.datasource

import com.torvatec.data.feature.home.dto.request.TransliterateCityRequest
import com.torvatec.data.feature.home.dto.request.UserSurveyRequest
import com.torvatec.data.feature.home.dto.response.BrandResponse
import com.torvatec.data.feature.home.dto.response.StoryResponse
import com.torvatec.domain.feature.product.model.Paged
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HomeNetworkClient {
    /**
     * Absolute URLs here override the Retrofit base URL.
     */
    @GET("https://shop.example/api/brands/")
    fun getBrands(): Call<Paged<BrandResponse>>

    @GET("https://shop.example/api/stories/")
    fun getStories(): Call<Paged<StoryResponse>>

    /**
     * A null city drops the query parameter from the request.
     */
    @GET("https://shop.example/api/cities/transliterate-city/")
    fun transliterateCity(@Query("city") city: String?): Call<TransliterateCityRequest>

    @POST("https://shop.example/api/registration-channels/")
    fun submitSurvey(@Body survey: UserSurveyRequest): Call<Unit>
}
