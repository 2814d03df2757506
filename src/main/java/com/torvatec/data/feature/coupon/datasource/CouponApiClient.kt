/*
 * Declares the promo code endpoints for Retrofit. They cover whether a code is available to the
 * user, the reward amount as a paged list, and a two-step request by phone followed by
 * confirmation with the code that was sent.
 */
package com.torvatec.data.feature.coupon.datasource

import com.torvatec.data.feature.coupon.dto.CouponRequestDto
import com.torvatec.data.feature.coupon.dto.RewardResponse
import com.torvatec.data.feature.coupon.dto.StatusResponse
import com.torvatec.data.feature.profile.dto.request.ConfirmPhoneRequest
import com.torvatec.data.network.annotation.WithAuthorization
import com.torvatec.domain.feature.product.model.Paged
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CouponApiClient {
    @GET("https://shop.example/api/promocode/is-available/")
    @WithAuthorization
    fun getIsCouponAvailable(): Call<StatusResponse>

    @GET("https://shop.example/api/promocode-reward/")
    fun getCouponRewardAmount(): Call<Paged<RewardResponse>>

    /**
     * The server answers by sending a confirmation code to the form's phone.
     */
    @POST("https://shop.example/api/promocode/request/")
    fun requestCouponCode(@Body form: CouponRequestDto): Call<Unit>

    /**
     * Called after requestCouponCode. Both answer Call<Unit>, so only success or failure is
     * visible.
     */
    @POST("https://shop.example/api/promocode/confirm/")
    fun confirmCouponCode(@Body request: ConfirmPhoneRequest): Call<Unit>
}
