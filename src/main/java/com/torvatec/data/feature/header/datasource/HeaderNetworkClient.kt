/*
 * Retrofit interface with one GET call that returns a deferred Call yielding a paged list of city
 * DTOs.
 */
package com.torvatec.data.feature.header.datasource

import com.torvatec.data.feature.header.dto.CityDto
import com.torvatec.domain.feature.product.model.Paged
import retrofit2.Call
import retrofit2.http.GET

interface HeaderNetworkClient {
    @GET("https://shop.example/api/cities")
    fun getCities(): Call<Paged<CityDto>>
}
