/*
 * Declares the order checkout endpoints for Retrofit. They read an order's totals, price delivery
 * for a city, list pickup points, recompute the price with points and a promo code, and submit the
 * order, whose response carries the payment URL. Each method returns a Call that runs later,
 * through the repository's awaitResult.
 */
package com.torvatec.data.feature.checkout.datasource

import com.torvatec.data.feature.checkout.dto.request.CheckoutRequest
import com.torvatec.data.feature.checkout.dto.request.DeliveryCostRequest
import com.torvatec.data.feature.checkout.dto.request.PriceDetailsRequest
import com.torvatec.data.feature.checkout.dto.response.CheckoutResponse
import com.torvatec.data.feature.checkout.dto.response.DeliveryPriceResponse
import com.torvatec.data.feature.checkout.dto.response.OrderInfoResponse
import com.torvatec.data.feature.checkout.dto.response.PickupPointResponse
import com.torvatec.data.feature.checkout.dto.response.PriceDetailsResponse
import com.torvatec.data.network.annotation.WithAuthorization
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * An order made from the cart (CartApi.createOrder) is priced and paid here.
 */
interface CheckoutApi {
    @GET("https://shop-api.example/api/order/get-info/")
    @WithAuthorization
    fun getOrderInfo(@Query("order_id") orderId: String): Call<OrderInfoResponse>

    @POST("https://shop-api.example/api/order/calculate-delivery/")
    @WithAuthorization
    fun calculateDelivery(@Body request: DeliveryCostRequest): Call<DeliveryPriceResponse>

    @GET("https://shop-api.example/api/order/pickup-points/")
    fun getPickupPoints(@Query("city") city: String): Call<Array<PickupPointResponse>>

    /**
     * An unknown promo code is answered with 404, one the user has already used with 409.
     */
    @POST("https://shop-api.example/api/order/calculate-price/")
    @WithAuthorization
    fun calculatePrice(@Body request: PriceDetailsRequest): Call<PriceDetailsResponse>

    /**
     * The request is built by toCheckoutRequest from the user's checkout choices.
     */
    @POST("https://shop-api.example/api/order/checkout/")
    @WithAuthorization
    fun checkout(@Body request: CheckoutRequest): Call<CheckoutResponse>
}
