package com.torvatec.data.feature.product.datasource

import com.torvatec.data.feature.home.dto.response.BrandResponse
import com.torvatec.data.feature.product.dto.response.ProductResponse
import com.torvatec.data.network.annotation.WithAuthorization
import com.torvatec.domain.feature.product.model.Paged
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Product calls go with the user's token when there is one, so the server marks the user's
 * favourites and cart in is_favourite and in_basket.
 */
interface ProductApi {
    /**
     * The filter's query is built by SearchFilter.toQueryMap.
     */
    @GET("https://shop.example/api/products/")
    @WithAuthorization
    fun getProducts(@QueryMap filter: Map<String, String>): Call<Paged<ProductResponse>>

    @GET("https://shop.example/api/products/{id}/")
    @WithAuthorization
    fun getProductInfo(@Path("id") id: Int): Call<ProductResponse>

    @GET("https://shop.example/api/brands/")
    fun getBrand(@Query("id") id: Int): Call<Paged<BrandResponse>>
}
