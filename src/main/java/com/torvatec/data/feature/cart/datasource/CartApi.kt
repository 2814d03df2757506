/*
 * Retrofit endpoints for the basket and for order creation. Each is marked WithAuthorization and
 * uses an absolute URL, which overrides the Retrofit base URL. Add and remove send one ProductId,
 * price calculation sends an array of them, and order creation returns the new order id.
 */
package com.torvatec.data.feature.cart.datasource

import com.torvatec.data.feature.cart.dto.request.CreateOrderRequest
import com.torvatec.data.feature.cart.dto.response.CartResponse
import com.torvatec.data.feature.cart.dto.response.OrderIdResponse
import com.torvatec.data.feature.product.dto.request.ProductId
import com.torvatec.data.network.annotation.WithAuthorization
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST

interface CartApi {
    @POST("https://shop-api.example/api/basket/add/")
    @WithAuthorization
    fun addToCart(
        @Body payload: ProductId
    ): Call<Unit>

    /**
     * Retrofit's plain DELETE annotation cannot carry a body, so HTTP with hasBody = true is
     * needed to send the ProductId.
     */
    @HTTP(method = "DELETE", path = "https://shop-api.example/api/basket/remove/", hasBody = true)
    @WithAuthorization
    fun removeFromCart(
        @Body payload: ProductId
    ): Call<Unit>

    @GET("https://shop-api.example/api/basket/get-info/")
    @WithAuthorization
    fun getCartInfo(): Call<CartResponse>

    /**
     * The reply has the same shape as getCartInfo, but it reflects only the selected products.
     */
    @POST("https://shop-api.example/api/basket/calculate-price/")
    @WithAuthorization
    fun calculateCartPrice(
        @Body selection: Array<ProductId>
    ): Call<CartResponse>

    @POST("https://shop-api.example/api/order/move-to-order/")
    @WithAuthorization
    fun createOrder(
        @Body payload: CreateOrderRequest
    ): Call<OrderIdResponse>

    /**
     * This is the only suspend call; it returns the Response directly, while the other calls
     * return a Call that the caller must execute or enqueue.
     */
    @DELETE("https://shop-api.example/api/basket/flush/")
    @WithAuthorization
    suspend fun flushCart(): Response<Unit>
}
