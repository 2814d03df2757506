/*
 * Declares two POST endpoints, marked WithAuthorization, that send a push token or a push
 * acknowledgement and expect no response body; Retrofit builds the implementation.
 */
package com.torvatec.data.feature.notification.datasource

import com.torvatec.data.feature.notification.dto.PushAckRequest
import com.torvatec.data.feature.notification.dto.PushTokenRequest
import com.torvatec.data.network.annotation.WithAuthorization
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface NotificationNetworkClient {

    /**
     * The absolute URL here bypasses Retrofit's base URL, and nothing is sent until the returned
     * Call is executed or enqueued.
     */
    @Headers("Accept: application/json; version=v2")
    @POST("https://dev.api-server.example/api/push/token/")
    @WithAuthorization
    fun pushTokenRequest(@Body pushTokenRequest: PushTokenRequest): Call<Unit>

    @Headers("Accept: application/json; version=v2")
    @POST("https://dev.api-server.example/api/push/acks/")
    @WithAuthorization
    fun pushAckRequest(@Body pushAckRequest: PushAckRequest): Call<Unit>
    
}
