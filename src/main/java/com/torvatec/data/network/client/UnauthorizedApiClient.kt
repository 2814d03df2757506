/*
 * Declares the Retrofit calls for banners, stories, brands, collections, shop points, cities,
 * vacancies, news, FAQ, city checks and transliteration, and coupon activation. Paths are relative
 * and resolve against the base URL set in provideMhandApiClient, so no path may start with "/",
 * because that would drop the base path. List endpoints decode JSON arrays, and every call goes
 * through the same OkHttpClient interceptors as AuthorizedApiClient.
 */
package com.torvatec.data.network.client

import com.torvatec.data.network.dto.card.CityAvailableDto
import com.torvatec.data.network.dto.main.BannerDto
import com.torvatec.data.network.dto.main.BrandDto
import com.torvatec.data.network.dto.main.CitiesDto
import com.torvatec.data.network.dto.main.CollectionDto
import com.torvatec.data.network.dto.main.CouponRequest
import com.torvatec.data.network.dto.main.CouponResponse
import com.torvatec.data.network.dto.main.StoryDto
import com.torvatec.data.network.dto.main.TransliterateDto
import com.torvatec.data.network.dto.other.NewsDto
import com.torvatec.data.network.dto.other.QuestionDto
import com.torvatec.data.network.dto.other.VacancyDto
import com.torvatec.data.network.dto.shops.ShopsDto
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UnauthorizedApiClient {

    @GET("banners")
    fun getBanners(): Call<Array<BannerDto>>

    @GET("stories")
    fun getStories(): Call<Array<StoryDto>>

    @GET("brands/")
    fun getBrands(): Call<Array<BrandDto>>

    @GET("collections")
    fun getCollections(): Call<Array<CollectionDto>>

    /**
     * Kotlin callers that omit format send format=json; Java callers must pass it.
     */
    @GET("shop-points/")
    fun getShopsList(@Query("city") city: String, @Query("format") format: String = "json"): Call<Array<ShopsDto>>

    @GET("cities")
    fun getCities(): Call<Array<CitiesDto>>

    @GET("vacancies/")
    fun getVacancies(@Query("city") city: String): Call<Array<VacancyDto>>

    @GET("news")
    fun getNews(): Call<Array<NewsDto>>

    @GET("faq")
    fun getFaqQuestions(): Call<Array<QuestionDto>>

    @GET("cities/check-city/")
    fun checkCityAvailable(
        @Query("city") city: String
    ): Call<CityAvailableDto>

    @GET("cities/transliterate-city/")
    fun transliterateCity(
        @Query("city") city: String
    ): Call<TransliterateDto>

    @GET("cities/transliterate-city-ru/")
    fun reversTransliterate(
        @Query("city") city: String
    ): Call<TransliterateDto>

    /**
     * Returning Response means an HTTP error status does not throw; the caller must check
     * isSuccessful before reading the body.
     */
    @POST("promocode/get_promocode/")
    suspend fun activateCoupon(@Body couponRequest: CouponRequest): Response<CouponResponse>
}
