/*
 * Declares the Retrofit endpoints for the catalog: categories, filter values for one
 * characteristic type, and search. Each returns an unexecuted Call, so the caller decides when to
 * run it.
 */
package com.torvatec.data.feature.catalog.datasource

import com.torvatec.data.feature.catalog.dto.FilterValueResponse
import com.torvatec.data.feature.catalog.dto.ProductCategoryResponse
import com.torvatec.data.feature.catalog.dto.SearchHintResponse
import com.torvatec.domain.feature.product.model.Paged
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface CatalogApi {

    @GET("https://shop.example/api/categories/")
    fun getProductCategories(): Call<Paged<ProductCategoryResponse>>

    @GET("https://shop.example/api/characteristic-filters/")
    fun getFilterValues(@Query("type__name") type: String): Call<Paged<FilterValueResponse>>

    /**
     * The offset defaults to 0, so passing only a query and limit asks for the first page.
     */
    @GET("https://shop.example/api/search/")
    fun performSearch(
        @Query("q") query: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int = 0
    ): Call<SearchHintResponse>

}
