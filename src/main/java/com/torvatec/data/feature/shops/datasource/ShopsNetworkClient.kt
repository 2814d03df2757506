/*
 * Retrofit endpoint for one page of shops, optionally filtered by city.
 */
package com.torvatec.data.feature.shops.datasource

import com.torvatec.data.feature.shops.dto.ShopResponse
import com.torvatec.domain.feature.product.model.Paged
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ShopsNetworkClient {
    /**
     * An absolute URL here overrides Retrofit's base URL, and a null city omits the query
     * parameter.
     */
    @GET("https://shop.example/api/shops/")
    fun getShopsList(
        @Query("city") city: String?,
    ): Call<Paged<ShopResponse>>
}
