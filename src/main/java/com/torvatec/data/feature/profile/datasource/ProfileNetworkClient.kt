/*
 * Declares the profile endpoints, each tagged @WithAuthorization: reading and updating profile
 * data, changing the phone number, deleting the account, and fetching referral info and order
 * history. Methods that return Call are lazy and send nothing until the caller runs execute() or
 * enqueue(), while the suspend methods send their request as soon as they are invoked.
 */
package com.torvatec.data.feature.profile.datasource

import com.torvatec.data.feature.profile.dto.request.ConfirmPhoneRequest
import com.torvatec.data.feature.profile.dto.request.UpdatePhoneRequest
import com.torvatec.data.feature.profile.dto.request.UpdateProfileRequest
import com.torvatec.data.feature.profile.dto.response.ProfileResponse
import com.torvatec.data.feature.profile.dto.response.ReferalResponse
import com.torvatec.data.feature.profile.dto.response.order.OrderResponse
import com.torvatec.data.network.annotation.WithAuthorization
import com.torvatec.domain.feature.product.model.Paged
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

/**
 * Absolute URLs replace the Retrofit base URL. Trailing slashes are part of each path and must
 * stay as written.
 */
interface ProfileNetworkClient {

    @GET("https://shop.example/api/profile/get-info/")
    @WithAuthorization
    fun getClientInfo(): Call<ProfileResponse>

    @PATCH("https://shop.example/api/profile/update-user-info/")
    @WithAuthorization
    suspend fun updateProfile(@Body updateProfileRequest: UpdateProfileRequest): Response<ResponseBody>

    @PATCH("https://shop.example/api/profile/update-user-phone/")
    @WithAuthorization
    fun sendCodeOnNewPhone(@Body updatePhoneRequest: UpdatePhoneRequest): Call<Unit>

    @POST("https://shop.example/api/profile/confirm-phone/")
    @WithAuthorization
    suspend fun confirmNewPhone(@Body confirmPhoneRequest: ConfirmPhoneRequest): Response<Unit>

    /**
     * With no declared return type, a non-2xx reply makes this suspend call throw HttpException,
     * unlike the Response-returning methods, which leave the status check to the caller.
     */
    @DELETE("https://shop.example/api/profile/delete-account/")
    @WithAuthorization
    suspend fun deleteProfile()

    @GET("https://shop.example/api/referral-system/get-referral-info/")
    @WithAuthorization
    fun getUserReferals(): Call<ReferalResponse>

    /**
     * Order history is served from a different host from the other profile calls, and its reply is
     * decoded as a Paged wrapper of OrderResponse.
     */
    @GET("https://shop-api.example/api/order/history/")
    @WithAuthorization
    fun getOrdersHistory(): Call<Paged<OrderResponse>>
}
