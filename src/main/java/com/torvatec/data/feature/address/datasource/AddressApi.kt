/*
 * Retrofit declarations for the address endpoints: list, create, replace by id, delete by id and
 * mark one address as primary. Every method carries @WithAuthorization. Every path is a full URL,
 * which Retrofit uses in place of the base URL.
 */
package com.torvatec.data.feature.address.datasource

import com.torvatec.data.feature.address.dto.AddressDataModel
import com.torvatec.data.feature.address.dto.PrimaryAddressRequest
import com.torvatec.data.network.annotation.WithAuthorization
import com.torvatec.domain.feature.product.model.Paged
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The signed-in user's delivery addresses.
 */
interface AddressApi {
    /**
     * The result comes wrapped in Paged rather than as a bare list.
     */
    @GET("https://shop.example/api/addresses/")
    @WithAuthorization
    fun getAddressList(): Call<Paged<AddressDataModel>>

    @POST("https://shop.example/api/addresses/")
    @WithAuthorization
    fun createAddress(@Body address: AddressDataModel): Call<Unit>

    /**
     * PUT sends the whole address, and id fills {id} in the path.
     */
    @PUT("https://shop.example/api/addresses/{id}/")
    @WithAuthorization
    fun editAddress(@Path("id") id: Int, @Body address: AddressDataModel): Call<Unit>

    /**
     * Suspends and throws on an error status, unlike the Call methods.
     */
    @DELETE("https://shop.example/api/addresses/{id}/")
    @WithAuthorization
    suspend fun deleteAddress(@Path("id") id: Int)

    @PATCH("https://shop.example/api/addresses/{id}/")
    @WithAuthorization
    fun setAddressPrimary(@Path("id") id: Int, @Body request: PrimaryAddressRequest): Call<Unit>
}
