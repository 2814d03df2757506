/*
 * Declares the Retrofit calls for server-side favourites: listing, looking up the categories of a
 * set of products, adding, removing and clearing. Every call carries @WithAuthorization, and each
 * path is an absolute URL, so Retrofit uses it instead of its base URL.
 */
package com.torvatec.data.feature.favourites.datasource

import com.torvatec.data.feature.catalog.dto.ProductCategoryResponse
import com.torvatec.data.feature.product.dto.request.ProductId
import com.torvatec.data.feature.product.dto.response.ProductResponse
import com.torvatec.data.network.annotation.WithAuthorization
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The signed-in user's favourites; a guest's are kept in the local database instead.
 */
interface FavouritesApiClient {

    /**
     * A null categoryId leaves the query out and lists every favourite.
     */
    @GET("https://shop.example/api/favourites/get-list/")
    @WithAuthorization
    fun getFavouritesList(@Query("category") categoryId: Int?): Call<List<ProductResponse>>

    @POST("https://shop.example/api/favourites/categories/")
    @WithAuthorization
    fun getProductCategories(@Body products: Array<ProductId>): Call<List<ProductCategoryResponse>>

    @POST("https://shop.example/api/favourites/add/")
    @WithAuthorization
    fun addToFavourites(@Body payload: ProductId): Call<Unit>

    @HTTP(method = "DELETE", path = "https://shop.example/api/favourites/remove/", hasBody = true)
    @WithAuthorization
    fun removeFromFavourites(@Body payload: ProductId): Call<Unit>

    /**
     * Unlike the Call-returning methods, this suspends and returns the Response itself, so an HTTP
     * error status arrives as a Response and must be checked with isSuccessful.
     */
    @DELETE("https://shop.example/api/favourites/flush/")
    @WithAuthorization
    suspend fun flushFavourites(): Response<Unit>
}
