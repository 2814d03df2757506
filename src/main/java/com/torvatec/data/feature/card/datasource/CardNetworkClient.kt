/*
 * Retrofit declarations for card info, the user's bonus transactions and a city availability
 * check, each returning an unexecuted Call with a full-URL path. Only the two card calls carry
 * @WithAuthorization.
 */
package com.torvatec.data.feature.card.datasource

import com.torvatec.data.feature.card.dto.CardResponse
import com.torvatec.data.feature.card.dto.CityAvailableDto
import com.torvatec.data.feature.card.dto.TransactionDto
import com.torvatec.data.network.annotation.WithAuthorization
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface CardNetworkClient {
    @GET("https://shop.example/api/client/get-card-info/")
    @WithAuthorization
    fun getCardInfo(): Call<CardResponse>

    /**
     * The answer is a bare JSON array rather than a paged object.
     */
    @GET("https://shop.example/api/client/get-user-bonus-operation/")
    @WithAuthorization
    fun getUserTransactions(): Call<Array<TransactionDto>>

    /**
     * A null city leaves the query parameter out.
     */
    @GET("https://shop.example/api/cities/check-city/")
    fun checkCityAvailable(@Query("city") city: String?): Call<CityAvailableDto>
}
